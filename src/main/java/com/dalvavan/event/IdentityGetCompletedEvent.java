/*
 * Empty marker type with nothing to read from an instance.
 */
package com.dalvavan.event;

public class IdentityGetCompletedEvent {
}
