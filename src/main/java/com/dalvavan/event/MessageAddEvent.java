package com.dalvavan.event;

/**
 * Posted when a message was added.
 */
public class MessageAddEvent {
}
