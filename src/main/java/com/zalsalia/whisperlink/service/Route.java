package com.zalsalia.whisperlink.service;

import a0.a.a.a;
import a0.a.a.d;

import java.io.Serializable;

/**
 * Ways to reach the device.
 */
public class Route implements d, Serializable {
  /**
   * Each field has its own id, 1 to 6, in declaration order; string fields use type 11 and the two
   * int ports use 8.
   */
  public static final a0.a.a.n.d HARDWARE_ADDR_FIELD_DESC = new a0.a.a.n.d("hardwareAddr", (byte)11, (short)1);
  public static final a0.a.a.n.d IPV4_FIELD_DESC = new a0.a.a.n.d("ipv4", (byte)11, (short)2);
  public static final a0.a.a.n.d IPV6_FIELD_DESC = new a0.a.a.n.d("ipv6", (byte)11, (short)3);
  public static final a0.a.a.n.d URI_FIELD_DESC = new a0.a.a.n.d("uri", (byte)11, (short)4);
  public static final a0.a.a.n.d UNSECURE_PORT_FIELD_DESC = new a0.a.a.n.d("unsecurePort", (byte)8, (short)5);
  public static final a0.a.a.n.d SECURE_PORT_FIELD_DESC = new a0.a.a.n.d("securePort", (byte)8, (short)6);


  /**
   * MAC address
   */
  public String hardwareAddr;

  /**
   * IPv4 address
   */
  public String ipv4;

  /**
   * IPv6 address
   */
  public String ipv6;

  /**
   * Connectable URI
   */
  public String uri;

  /**
   * Port to connect to in plaintext mode
   */
  public int unsecurePort;

  /**
   * Port for secure connections
   */
  public int securePort;
  // set flags for unsecurePort [0] and securePort [1]
  public boolean[] __isset_vector;

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Route(Route other) {
    // The source needs a non-null __isset_vector no longer than 2, or the copy throws. Strings can
    // be shared because they are immutable.
    __isset_vector = new boolean[2];
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    if (other.hardwareAddr != null) {
      this.hardwareAddr = other.hardwareAddr;
    }
    if (other.ipv4 != null) {
      this.ipv4 = other.ipv4;
    }
    if (other.ipv6 != null) {
      this.ipv6 = other.ipv6;
    }
    if (other.uri != null) {
      this.uri = other.uri;
    }
    this.unsecurePort = other.unsecurePort;
    this.securePort = other.securePort;
  }

  /**
   * Once cleared, equals, hashCode and toString all treat uri as absent.
   */
  public void unsetUri() {
    this.uri = null;
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Route)
      return this.equals((Route)that);
    return false;
  }

  /**
   * A field missing on both sides counts as equal, and a field present on only one side makes the
   * routes unequal. Both routes need a non-null __isset_vector.
   */
  public boolean equals(Route that) {
    if (that == null)
      return false;

    boolean this_present_hardwareAddr = this.hardwareAddr != null;
    boolean that_present_hardwareAddr = that.hardwareAddr != null;
    if (this_present_hardwareAddr || that_present_hardwareAddr) {
      if (!(this_present_hardwareAddr && that_present_hardwareAddr))
        return false;
      if (!this.hardwareAddr.equals(that.hardwareAddr))
        return false;
    }

    boolean this_present_ipv4 = this.ipv4 != null;
    boolean that_present_ipv4 = that.ipv4 != null;
    if (this_present_ipv4 || that_present_ipv4) {
      if (!(this_present_ipv4 && that_present_ipv4))
        return false;
      if (!this.ipv4.equals(that.ipv4))
        return false;
    }

    boolean this_present_ipv6 = this.ipv6 != null;
    boolean that_present_ipv6 = that.ipv6 != null;
    if (this_present_ipv6 || that_present_ipv6) {
      if (!(this_present_ipv6 && that_present_ipv6))
        return false;
      if (!this.ipv6.equals(that.ipv6))
        return false;
    }

    boolean this_present_uri = this.uri != null;
    boolean that_present_uri = that.uri != null;
    if (this_present_uri || that_present_uri) {
      if (!(this_present_uri && that_present_uri))
        return false;
      if (!this.uri.equals(that.uri))
        return false;
    }

    // Ports are ints, so 0 cannot mean unset and the flags decide. Two routes with port flags
    // clear are equal even if one holds 0 and the other 8080.
    boolean this_present_unsecurePort = this.__isset_vector[0];
    boolean that_present_unsecurePort = that.__isset_vector[0];
    if (this_present_unsecurePort || that_present_unsecurePort) {
      if (!(this_present_unsecurePort && that_present_unsecurePort))
        return false;
      if (this.unsecurePort != that.unsecurePort)
        return false;
    }

    boolean this_present_securePort = this.__isset_vector[1];
    boolean that_present_securePort = that.__isset_vector[1];
    if (this_present_securePort || that_present_securePort) {
      if (!(this_present_securePort && that_present_securePort))
        return false;
      if (this.securePort != that.securePort)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each presence flag goes in before its value, and ports count only when flagged, so routes
    // that are equal hash alike. Change this together with equals.
    a builder = new a();

    boolean present_hardwareAddr = hardwareAddr != null;
    builder.e(present_hardwareAddr);
    if (present_hardwareAddr)
      builder.c(hardwareAddr);

    boolean present_ipv4 = ipv4 != null;
    builder.e(present_ipv4);
    if (present_ipv4)
      builder.c(ipv4);

    boolean present_ipv6 = ipv6 != null;
    builder.e(present_ipv6);
    if (present_ipv6)
      builder.c(ipv6);

    boolean present_uri = uri != null;
    builder.e(present_uri);
    if (present_uri)
      builder.c(uri);

    boolean present_unsecurePort = __isset_vector[0];
    builder.e(present_unsecurePort);
    if (present_unsecurePort)
      builder.a(unsecurePort);

    boolean present_securePort = __isset_vector[1];
    builder.e(present_securePort);
    if (present_securePort)
      builder.a(securePort);

    return builder.b;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("Route(");
    boolean first = true;

    if (this.hardwareAddr != null) {
      sb.append("hardwareAddr:");
      if (this.hardwareAddr == null) {
        sb.append("null");
      } else {
        sb.append(this.hardwareAddr);
      }
      first = false;
    }
    if (this.ipv4 != null) {
      if (!first) sb.append(", ");
      sb.append("ipv4:");
      if (this.ipv4 == null) {
        sb.append("null");
      } else {
        sb.append(this.ipv4);
      }
      first = false;
    }
    if (this.ipv6 != null) {
      if (!first) sb.append(", ");
      sb.append("ipv6:");
      if (this.ipv6 == null) {
        sb.append("null");
      } else {
        sb.append(this.ipv6);
      }
      first = false;
    }
    if (this.uri != null) {
      if (!first) sb.append(", ");
      sb.append("uri:");
      if (this.uri == null) {
        sb.append("null");
      } else {
        sb.append(this.uri);
      }
      first = false;
    }
    if (__isset_vector[0]) {
      if (!first) sb.append(", ");
      sb.append("unsecurePort:");
      sb.append(this.unsecurePort);
      first = false;
    }
    if (__isset_vector[1]) {
      if (!first) sb.append(", ");
      sb.append("securePort:");
      sb.append(this.securePort);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }
}
