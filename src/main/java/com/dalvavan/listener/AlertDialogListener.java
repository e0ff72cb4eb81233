package com.dalvavan.listener;

/**
 * Listener type taken by DialogUtils.show(listener, hint1, hint2); nothing is called on it.
 */
public interface AlertDialogListener {
}
