package com.zalsalia.whisperlink.service;

import org.apache.thrift.TEnum;

import java.io.Serializable;

/**
 * Description for how secure the current connection is. These values are bit-flags since
 * connections may end up with multiple types of security.
 */
public class Security implements TEnum, Serializable {
  /**
   * Flags combine by OR, and 0 means no bit is set.
   */
  public static final Security NO_ENCRYPTION = new Security(0);
  public static final Security EXTERNAL_ENCRYPTION = new Security(1);
  public static final Security SERVICE_ENCRYPTION = new Security(2);
  public static final Security INTERNAL_ENCRYPTION = new Security(4);
  public static final Security AUTHENTICATED = new Security(8);
  /**
   * Connection has authentication and external encryption
   */
  public static final Security AUTHENTICATED_EXTERNAL_ENCRYPTION = new Security(9);

  public final int value;

  /**
   * Any combination is accepted, such as 10 for AUTHENTICATED plus SERVICE_ENCRYPTION. There is no
   * equals override, so compare value, not instances.
   */
  public Security(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
