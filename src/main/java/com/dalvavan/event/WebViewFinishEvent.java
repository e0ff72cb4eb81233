package com.dalvavan.event;

/**
 * Asks open web pages to close.
 */
public class WebViewFinishEvent {
}
