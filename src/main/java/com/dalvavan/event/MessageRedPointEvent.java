package com.dalvavan.event;

/**
 * Shows (true) or hides (false) the red point on the apps tab.
 */
public class MessageRedPointEvent {
    boolean hasRedPoint;

    public MessageRedPointEvent(boolean hasRedPoint) {
        this.hasRedPoint = hasRedPoint;
    }

    public boolean isHasRedPoint() {
        return hasRedPoint;
    }
}
