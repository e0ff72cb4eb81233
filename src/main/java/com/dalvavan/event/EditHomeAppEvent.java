package com.dalvavan.event;

/**
 * Asks the home screen to open its app editor.
 */
public class EditHomeAppEvent {
}
