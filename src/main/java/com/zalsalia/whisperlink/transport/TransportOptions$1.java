/*
 * An empty abstract class with no fields or methods.
 */
package com.zalsalia.whisperlink.transport;

public abstract class TransportOptions$1 {}
