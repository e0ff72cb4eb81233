package com.dalvavan.event;

/**
 * Posted after the open class type filter changed.
 */
public class OpenClassTypeChangedEvent {
}
