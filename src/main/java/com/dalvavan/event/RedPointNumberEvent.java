package com.dalvavan.event;

/**
 * Carries the number of unread messages for the tab badge.
 */
public class RedPointNumberEvent {
    int number;

    public RedPointNumberEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
