package com.dalvavan.event;

/**
 * Posted after a chat group's info changed.
 */
public class GroupInfoUpdateEvent {
}
