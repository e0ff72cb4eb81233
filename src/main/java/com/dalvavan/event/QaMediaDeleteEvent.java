package com.dalvavan.event;

/**
 * Removes one attached media item from the post being edited: type "image" or "video" and its position.
 */
public class QaMediaDeleteEvent {
    String type;
    int position;

    public QaMediaDeleteEvent(String type, int position) {
        this.type = type;
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
