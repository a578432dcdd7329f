/*
 * Empty abstract base for options that Connection passes through to the transport manager.
 */
package com.zalsalia.whisperlink.util;

public abstract class ConnectionOptions {
}
