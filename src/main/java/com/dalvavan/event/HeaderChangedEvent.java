package com.dalvavan.event;

/**
 * Posted after the avatar changed.
 */
public class HeaderChangedEvent {
}
