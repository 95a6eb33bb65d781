/*
 * Holds four public values, eid, state, exits and mode; the three-argument constructor leaves mode
 * at 0, the default for an int field.
 */
package com.galnovik.urban.environmental.debugging.eventbus;

public class CallBackEvent {

    public String eid;
    public int state;
    public int exits;
    public int mode;
    public CallBackEvent(String eid, int state, int exits, int mode) {
        this.eid = eid;
        this.state = state;
        this.exits = exits;
        this.mode = mode;
    }

    public CallBackEvent(String eid, int state, int exits) {
        this.eid = eid;
        this.state = state;
        this.exits = exits;
    }
}
