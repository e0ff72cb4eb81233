package com.dalvavan.event;

/**
 * Posted after a follow status changed.
 */
public class FollowStatusUpdateEvent {
}
