/*
 * Carries an id string and three int values, state, exits and mode, as one public, mutable object
 * with no validation.
 */
package com.galnovik.urban.environmental.purchase.eventbus;

public class CallBackEvent {
    public String eid;
    public int state;
    public int exits;
    public int mode;

    public CallBackEvent(String eid, int state, int exits, int mode){
        this.eid = eid;
        this.state = state;
        this.exits = exits;
        this.mode = mode;
    }
    /**
     * The three-argument form leaves mode at its int default of 0.
     */
    public CallBackEvent(String eid,int state,int exits){
        this.eid = eid;
        this.state = state;
        this.exits = exits;
    }
}
