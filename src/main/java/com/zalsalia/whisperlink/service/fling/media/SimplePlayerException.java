/*
 * Carries a player error both as a Java exception and as a Thrift struct with two optional fields,
 * a numeric error code and a message. read wraps each received code in a new anonymous
 * SimplePlayerError, so equals and compareTo compare errors by getValue and not by object
 * identity. A field counts as set when non-null, and write leaves null fields out. getMessage
 * returns the message field, so the Throwable message follows the Thrift field.
 */
package com.zalsalia.whisperlink.service.fling.media;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.io.Serializable;

/**
 * Used by methods which return an error reason for failure, optionally with a message.
 */
public class SimplePlayerException extends Exception implements TBase, Serializable {
  /**
   * Type codes 8 and 11 are TType.I32 and TType.STRING, the types read requires for ids 1 and 2.
   */
  public static final TField ERROR_FIELD_DESC = new TField("error", (byte)8, (short)1);
  public static final TField MESSAGE_FIELD_DESC = new TField("message", (byte)11, (short)2);

  public SimplePlayerError error;
  public String message;

  public SimplePlayerException() {
  }

  public static final TStruct STRUCT_DESC = new TStruct("SimplePlayerException");

  /**
   * A field with a known id but the wrong wire type is skipped, so error or message keeps whatever
   * value it had before.
   */
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      if (field.id == 1 && field.type == TType.I32) {
        // The captured value must be final for the anonymous class to use it; each read makes a
        // separate error object, even for a code seen before.
        final int value = iprot.readI32();
        // The error codes are not listed in this fragment; the code read is kept as it is.
        error = new SimplePlayerError() {
          public int getValue() {
            return value;
          }

          @Override
          public String toString() {
            return String.valueOf(value);
          }
        };
      } else if (field.id == 2 && field.type == TType.STRING) {
        message = iprot.readString();
      } else {
        TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    if (error != null) {
      oprot.writeFieldBegin(ERROR_FIELD_DESC);
      // Only the numeric code goes on the wire, so after a round trip the error is an anonymous
      // instance holding just that code.
      oprot.writeI32(error.getValue());
      oprot.writeFieldEnd();
    }
    if (message != null) {
      oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
      oprot.writeString(message);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public SimplePlayerException$_Fields fieldForId(int fieldId) {
    return SimplePlayerException$_Fields.findByThriftId(fieldId);
  }

  /**
   * Both fields count as set exactly when they are non-null.
   */
  public boolean isSet(TFieldIdEnum field) {
    return getFieldValue(field) != null;
  }

  public Object getFieldValue(TFieldIdEnum field) {
    switch ((SimplePlayerException$_Fields) field) {
      case ERROR: return error;
      case MESSAGE: return message;
      default: throw new IllegalStateException();
    }
  }

  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((SimplePlayerException$_Fields) field) {
      // value must be a SimplePlayerError or null; any other type makes the cast throw
      // ClassCastException.
      case ERROR: error = (SimplePlayerError) value; break;
      case MESSAGE: message = (String) value; break;
      default: throw new IllegalStateException();
    }
  }

  public SimplePlayerException deepCopy() {
    // The copy shares the same error object and message string, and the error object is not
    // duplicated.
    SimplePlayerException copy = new SimplePlayerException();
    copy.error = error;
    copy.message = message;
    return copy;
  }

  public void clear() {
    error = null;
    message = null;
  }

  /**
   * Orders by error code, then message; an unset field sorts first.
   */
  public int compareTo(Object other) {
    SimplePlayerException that = (SimplePlayerException) other;
    // Example: this with error code 3 and that with no error compares true against false and gives
    // 1; with codes 3 and 5, Integer.compare gives -1.
    int cmp = Boolean.valueOf(error != null).compareTo(that.error != null);
    if (cmp == 0 && error != null) {
      cmp = Integer.compare(error.getValue(), that.error.getValue());
    }
    if (cmp == 0) {
      cmp = Boolean.valueOf(message != null).compareTo(that.message != null);
    }
    // The message is compared only when the errors tie, including when both are unset.
    if (cmp == 0 && message != null) {
      cmp = message.compareTo(that.message);
    }
    return cmp;
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SimplePlayerException)
      return this.equals((SimplePlayerException)that);
    return false;
  }

  /**
   * Missing on both sides counts as equal. Errors are compared by their code.
   */
  public boolean equals(SimplePlayerException that) {
    if (that == null)
      return false;

    boolean this_present_error = this.error != null;
    boolean that_present_error = that.error != null;
    if (this_present_error || that_present_error) {
      if (!(this_present_error && that_present_error))
        return false;
      // Codes decide equality because errors from read are separate anonymous objects that do not
      // override equals.
      if (this.error.getValue() != that.error.getValue())
        return false;
    }

    boolean this_present_message = this.message != null;
    boolean that_present_message = that.message != null;
    if (this_present_message || that_present_message) {
      if (!(this_present_message && that_present_message))
        return false;
      if (!this.message.equals(that.message))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant hash agrees with equals for every pair of instances, whatever fields they hold.
    return 0;
  }

  @Override
  public String toString() {
    // Unlike write, toString always prints both fields and shows null as "null"; an error from
    // read prints as its bare code. Example: code 2 with no message gives
    // SimplePlayerException(error:2, message:null).
    StringBuffer sb = new StringBuffer("SimplePlayerException(");
    boolean first = true;

    sb.append("error:");
    if (this.error == null) {
      sb.append("null");
    } else {
      sb.append(this.error);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("message:");
    if (this.message == null) {
      sb.append("null");
    } else {
      sb.append(this.message);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }
  @Override
  public String getMessage() {
    // Returns the Thrift message field, which is null when no message was read or set, since the
    // constructor passes none to Exception.
    return message;
  }
}
