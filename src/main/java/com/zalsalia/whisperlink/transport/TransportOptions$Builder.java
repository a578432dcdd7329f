/*
 * Mutable builder that collects a route and two timeouts, with each setter returning the builder
 * for chaining. build passes the builder to TransportOptions, which copies the values. Unset
 * timeouts stay 0 and an unset route stays null.
 */
package com.zalsalia.whisperlink.transport;

import com.zalsalia.whisperlink.service.Route;

public class TransportOptions$Builder {
  public Route connInfo;
  public int connectTimeout;
  public int readTimeout;
  public TransportOptions$Builder() {}
  
  public TransportOptions$Builder connInfo(Route connInfo) { this.connInfo = connInfo;
    return this; }
  
  public TransportOptions$Builder connectTimeout(int connectTimeout) {
    this.connectTimeout = connectTimeout;
    return this; }
  
  public TransportOptions$Builder readTimeout(int readTimeout) {
    this.readTimeout = readTimeout;
    return this;
  }
  
  public TransportOptions build() {
    return new TransportOptions(this);
  }
}
