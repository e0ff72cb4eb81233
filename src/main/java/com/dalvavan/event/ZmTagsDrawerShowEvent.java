package com.dalvavan.event;

/**
 * Asks the screen that holds the ZM tags drawer to open (true) or close (false) it.
 */
public class ZmTagsDrawerShowEvent {
    boolean show;

    public ZmTagsDrawerShowEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
