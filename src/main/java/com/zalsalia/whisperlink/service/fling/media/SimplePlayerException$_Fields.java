/*
 * Pairs each SimplePlayerException field with its Thrift id and name: error is id 1 and message is
 * id 2.
 */
package com.zalsalia.whisperlink.service.fling.media;

import org.apache.thrift.TFieldIdEnum;

/**
 * The fields of SimplePlayerException by Thrift field id.
 */
public enum SimplePlayerException$_Fields implements TFieldIdEnum {
  ERROR((short)1, "error"),
  MESSAGE((short)2, "message");

  private final short thriftId;
  private final String fieldName;

  SimplePlayerException$_Fields(short thriftId, String fieldName) {
    this.thriftId = thriftId;
    this.fieldName = fieldName;
  }

  /**
   * Searches the two constants in order. Any id other than 1 or 2 returns null rather than
   * throwing.
   */
  public static SimplePlayerException$_Fields findByThriftId(int fieldId) {
    for (SimplePlayerException$_Fields field : values()) {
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
