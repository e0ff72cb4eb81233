package com.dalvavan.event;

/**
 * Asks the patient list to open (true) or close (false) the subject status drawer.
 */
public class ZmSubjectStatusDrawerEvent {
    boolean show;

    public ZmSubjectStatusDrawerEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
