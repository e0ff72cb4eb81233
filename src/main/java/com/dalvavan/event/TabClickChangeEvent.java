package com.dalvavan.event;

/**
 * Asks the main screen to switch to the tab with this id.
 */
public class TabClickChangeEvent {
    int id;

    public TabClickChangeEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
