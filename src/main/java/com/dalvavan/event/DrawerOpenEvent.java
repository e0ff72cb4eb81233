package com.dalvavan.event;

/**
 * Asks the main screen to open its side drawer.
 */
public class DrawerOpenEvent {
}
