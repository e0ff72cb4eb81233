package com.dalvavan.event;

/**
 * Posted after the home app list or its order changed.
 */
public class HomeAppUpdateEvent {
}
