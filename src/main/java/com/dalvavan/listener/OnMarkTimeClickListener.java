package com.dalvavan.listener;

/**
 * Listener type kept by MessageListAdapter for taps on a mark time; nothing is called on it.
 */
public interface OnMarkTimeClickListener {
}
