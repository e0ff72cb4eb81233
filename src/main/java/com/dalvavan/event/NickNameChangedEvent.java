package com.dalvavan.event;

/**
 * Posted after the nick name changed.
 */
public class NickNameChangedEvent {
}
