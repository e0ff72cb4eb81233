package com.dalvavan.event;

/**
 * Posted after the user changed a preference; receivers reload what depends on it.
 */
public class PreferenceChangedEvent {
}
