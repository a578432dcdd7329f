/*
 * Fixed route and connect and read timeouts copied from a builder; its package-private constructor
 * is reached through TransportOptions$Builder.build.
 */
package com.zalsalia.whisperlink.transport;

import com.zalsalia.whisperlink.service.Route;

public class TransportOptions {
  public final Route connInfo;
  public final int connectTimeout;
  public final int readTimeout;

  TransportOptions(TransportOptions$Builder builder)
  {
    this.connInfo = builder.connInfo;
    this.connectTimeout = builder.connectTimeout;
    this.readTimeout = builder.readTimeout;
  }
}
