package com.dalvavan.event;

/**
 * Posted after a follow or unfollow.
 */
public class FollowUpdateEvent {
}
