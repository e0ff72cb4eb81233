package com.dalvavan.event;

/**
 * Posted once a login has finished its follow-up checks.
 */
public class LoginCompletedEvent {
}
