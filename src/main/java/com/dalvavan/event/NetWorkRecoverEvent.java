package com.dalvavan.event;

/**
 * Posted when the network is back.
 */
public class NetWorkRecoverEvent {
}
