/*
 * Lists Route's Thrift fields with their wire ids and names, so an id read while decoding can be
 * turned into a field.
 */
package com.zalsalia.whisperlink.service;

import org.apache.thrift.TFieldIdEnum;

/**
 * The fields of Route by Thrift field id.
 */
public enum Route$_Fields implements TFieldIdEnum {
  HARDWARE_ADDR((short)1, "hardwareAddr"),
  IPV4((short)2, "ipv4"),
  IPV6((short)3, "ipv6"),
  URI((short)4, "uri"),
  UNSECURE_PORT((short)5, "unsecurePort"),
  SECURE_PORT((short)6, "securePort");

  private final short thriftId;
  private final String fieldName;

  Route$_Fields(short thriftId, String fieldName) {
    this.thriftId = thriftId;
    this.fieldName = fieldName;
  }

  /**
   * Scans the constants one by one. An unknown id such as 7 returns null instead of throwing, so a
   * caller can skip fields it does not know.
   */
  public static Route$_Fields findByThriftId(int fieldId) {
    for (Route$_Fields field : values()) {
      if (field.thriftId == fieldId) {
        return field;
      }
    }
    return null;
  }

  public short getThriftFieldId() {
    return thriftId;
  }

  public String getFieldName() {
    return fieldName;
  }
}
