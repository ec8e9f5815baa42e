/*
 * Reports whether a network connection is currently available.
 */
package com.ixvafen.tushuo.network;

public interface NetworkMonitor {
    boolean isConnected();
}
