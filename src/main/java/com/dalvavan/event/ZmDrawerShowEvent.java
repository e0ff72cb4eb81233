package com.dalvavan.event;

/**
 * Asks the screen that holds the ZM filter drawer to open (true) or close (false) it.
 */
public class ZmDrawerShowEvent {
    boolean show;

    public ZmDrawerShowEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
