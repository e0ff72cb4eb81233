package com.dalvavan.event;

/**
 * Posted after the personal home background changed.
 */
public class BacUpdateEvent {
}
