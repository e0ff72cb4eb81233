package com.tm.tmnetwork.repository.network;

/**
 * Empty interface: it declares no request methods.
 */
public interface RWService {

}
