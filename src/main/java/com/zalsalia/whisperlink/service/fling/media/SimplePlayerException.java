package com.zalsalia.whisperlink.service.fling.media;

import a0.a.a.d;

import java.io.Serializable;

/**
 * Used by methods which return an error reason for failure, optionally with a message.
 */
public class SimplePlayerException extends Exception implements d, Serializable {
  public static final a0.a.a.n.d ERROR_FIELD_DESC = new a0.a.a.n.d("error", (byte)8, (short)1);
  public static final a0.a.a.n.d MESSAGE_FIELD_DESC = new a0.a.a.n.d("message", (byte)11, (short)2);

  public SimplePlayerError error;
  public String message;

  public SimplePlayerException() {
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SimplePlayerException)
      return this.equals((SimplePlayerException)that);
    return false;
  }

  /**
   * Missing on both sides counts as equal. The error comparison relies on the subclass's equals.
   */
  public boolean equals(SimplePlayerException that) {
    if (that == null)
      return false;

    boolean this_present_error = this.error != null;
    boolean that_present_error = that.error != null;
    if (this_present_error || that_present_error) {
      if (!(this_present_error && that_present_error))
        return false;
      if (!this.error.equals(that.error))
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
    // A constant hash stays consistent with equals, but every instance lands in the same hash
    // bucket.
    return 0;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("SimplePlayerException(");
    boolean first = true;

    // Unlike Route, both fields are always printed, with "null" for a missing one.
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
    // This returns the public message field, not a message passed to Exception, so it is null
    // until the field is set.
    return message;
  }
}
