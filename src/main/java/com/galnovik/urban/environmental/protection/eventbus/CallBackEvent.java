/*
 * Plain event carrying an eid string and three int codes. The three-argument constructor leaves
 * mode at its default of 0, and all fields are public and mutable.
 */
package com.galnovik.urban.environmental.protection.eventbus;

public class CallBackEvent  {
    public String eid ;
    public int state = 0 ;
    public int exits = 0 ;
    public int mode = 0 ;


    public CallBackEvent(String eid , int state , int exits , int mode){
       this.eid = eid;
       this.state = state;
       this.exits = exits;
       this.mode = mode;
    }

    public CallBackEvent(String eid , int state , int exits ){
        this.eid = eid;
        this.state = state;
        this.exits = exits;
    }
}
