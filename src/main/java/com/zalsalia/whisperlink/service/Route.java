/*
 * Holds one way to reach a device as a Thrift struct: four optional strings for hardware, IPv4,
 * IPv6 and URI addresses, plus two optional int ports. A string counts as set when non-null, while
 * each port has its own flag in __isset_vector. setFieldValue, clear and the copy constructor keep
 * the flags in step with the values, and read goes through setFieldValue. Assigning a port field
 * directly does not raise its flag, so write, equals, hashCode and toString would all treat that
 * port as absent.
 */
package com.zalsalia.whisperlink.service;

import org.apache.commons.lang3.builder.HashCodeBuilder;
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
 * Ways to reach the device.
 */
public class Route implements TBase, Serializable {
  /**
   * Each descriptor carries the wire name, the Thrift type code and the field id; codes 11 and 8
   * are TType.STRING and TType.I32, the types read checks for.
   */
  public static final TField HARDWARE_ADDR_FIELD_DESC = new TField("hardwareAddr", (byte)11, (short)1);
  public static final TField IPV4_FIELD_DESC = new TField("ipv4", (byte)11, (short)2);
  public static final TField IPV6_FIELD_DESC = new TField("ipv6", (byte)11, (short)3);
  public static final TField URI_FIELD_DESC = new TField("uri", (byte)11, (short)4);
  public static final TField UNSECURE_PORT_FIELD_DESC = new TField("unsecurePort", (byte)8, (short)5);
  public static final TField SECURE_PORT_FIELD_DESC = new TField("securePort", (byte)8, (short)6);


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

  public static final TStruct STRUCT_DESC = new TStruct("Route");

  public Route() {
    // Both flags start false, so a new Route writes no port fields until a port is set through
    // setFieldValue.
    __isset_vector = new boolean[2];
  }

  /**
   * Reads fields in any order until the STOP marker. A field with an unknown id, or with a wire
   * type other than the one expected, is skipped rather than rejected, and the matching member
   * keeps its previous value.
   */
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
        case 2:
        case 3:
        case 4:
          if (field.type == TType.STRING) {
            // The id is turned into its Route$_Fields constant and the string is stored through
            // setFieldValue, which casts it to the matching member.
            setFieldValue(Route$_Fields.findByThriftId(field.id), iprot.readString());
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5:
        case 6:
          if (field.type == TType.I32) {
            // readI32's int is boxed to Integer here; setFieldValue casts it back, stores it and
            // raises that port's flag.
            setFieldValue(Route$_Fields.findByThriftId(field.id), iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
      }
      // readFieldEnd follows every field, skipped ones included, so the protocol stays in step
      // before the next readFieldBegin.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  /**
   * Writes fields in id order 1 to 6. Null strings and ports whose flag is false are left out
   * entirely, so a reader sees them as unset.
   */
  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    writeString(oprot, HARDWARE_ADDR_FIELD_DESC, hardwareAddr);
    writeString(oprot, IPV4_FIELD_DESC, ipv4);
    writeString(oprot, IPV6_FIELD_DESC, ipv6);
    writeString(oprot, URI_FIELD_DESC, uri);
    // The flag, not the value, decides: a port of 0 with its flag set is still written.
    if (__isset_vector[0]) {
      oprot.writeFieldBegin(UNSECURE_PORT_FIELD_DESC);
      oprot.writeI32(unsecurePort);
      oprot.writeFieldEnd();
    }
    if (__isset_vector[1]) {
      oprot.writeFieldBegin(SECURE_PORT_FIELD_DESC);
      oprot.writeI32(securePort);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Writing nothing for null is what lets a null string mean an absent field on the wire.
   */
  private static void writeString(TProtocol oprot, TField desc, String value) throws TException {
    if (value != null) {
      oprot.writeFieldBegin(desc);
      oprot.writeString(value);
      oprot.writeFieldEnd();
    }
  }

  public Route$_Fields fieldForId(int fieldId) {
    return Route$_Fields.findByThriftId(fieldId);
  }

  /**
   * Strings count as set when non-null, ports by their flags; a field argument that is not a
   * Route$_Fields makes the cast throw ClassCastException.
   */
  public boolean isSet(TFieldIdEnum field) {
    switch ((Route$_Fields) field) {
      case HARDWARE_ADDR: return hardwareAddr != null;
      case IPV4: return ipv4 != null;
      case IPV6: return ipv6 != null;
      case URI: return uri != null;
      case UNSECURE_PORT: return __isset_vector[0];
      case SECURE_PORT: return __isset_vector[1];
      default: throw new IllegalStateException();
    }
  }

  /**
   * Ports come back as boxed Integers even when unset, so an unset port reads as 0 here; isSet
   * tells the two cases apart.
   */
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((Route$_Fields) field) {
      case HARDWARE_ADDR: return hardwareAddr;
      case IPV4: return ipv4;
      case IPV6: return ipv6;
      case URI: return uri;
      case UNSECURE_PORT: return unsecurePort;
      case SECURE_PORT: return securePort;
      default: throw new IllegalStateException();
    }
  }

  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((Route$_Fields) field) {
      case HARDWARE_ADDR: hardwareAddr = (String) value; break;
      case IPV4: ipv4 = (String) value; break;
      case IPV6: ipv6 = (String) value; break;
      case URI: uri = (String) value; break;
      case UNSECURE_PORT:
        // A null value clears the flag and stores 0; any other value must be an Integer or the
        // cast throws ClassCastException. Example: setFieldValue(UNSECURE_PORT, 8080) sets
        // __isset_vector[0] to true and unsecurePort to 8080.
        __isset_vector[0] = value != null;
        unsecurePort = value == null ? 0 : (Integer) value;
        break;
      case SECURE_PORT:
        __isset_vector[1] = value != null;
        securePort = value == null ? 0 : (Integer) value;
        break;
      default: throw new IllegalStateException();
    }
  }

  public Route deepCopy() {
    return new Route(this);
  }

  /**
   * Leaves the Route in the same state as the no-argument constructor: strings null, ports 0, both
   * flags false.
   */
  public void clear() {
    hardwareAddr = null;
    ipv4 = null;
    ipv6 = null;
    uri = null;
    unsecurePort = 0;
    securePort = 0;
    __isset_vector[0] = false;
    __isset_vector[1] = false;
  }

  /**
   * Orders field by field in id order; an unset field sorts before a set one.
   */
  public int compareTo(Object other) {
    // other must be a Route, or the cast throws ClassCastException.
    Route that = (Route) other;
    // Fields are visited in the order of Route$_Fields.values(), and the first field that differs
    // decides the result.
    for (Route$_Fields field : Route$_Fields.values()) {
      // Example: if this Route has ipv4 unset and that one has it set, Boolean false compares
      // below true, giving -1 whatever the later fields hold.
      int cmp = Boolean.valueOf(isSet(field)).compareTo(that.isSet(field));
      if (cmp != 0) {
        return cmp;
      }
      if (isSet(field)) {
        // Both sides are set at this point, so the values are a String or a boxed Integer, each
        // compared by its natural order against the other side's value of the same type.
        @SuppressWarnings("unchecked")
        Comparable<Object> mine = (Comparable<Object>) getFieldValue(field);
        cmp = mine.compareTo(that.getFieldValue(field));
        if (cmp != 0) {
          return cmp;
        }
      }
    }
    return 0;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Route(Route other) {
    // The flag array is copied rather than shared, so later changes through setFieldValue on
    // either Route leave the other's flags alone.
    __isset_vector = new boolean[2];
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    // Strings are immutable, so copying the reference gives an independent value; an absent field
    // stays null.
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
   * Null is what marks uri as unset for isSet, write, equals, hashCode and toString.
   */
  public void unsetUri() {
    this.uri = null;
  }

  /**
   * Hands off to the typed overload; null and any object that is not a Route are unequal.
   */
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Route)
      return this.equals((Route)that);
    return false;
  }

  /**
   * Two values of a field match when both are unset, or when both are set and equal.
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

    // Example: a Route whose unsecurePort is 0 with its flag false is not equal to one where
    // setFieldValue stored 0, because only one side has the flag.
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
    // Each field's presence is appended before its value, which mirrors equals, so equal Routes
    // give equal hashes; an unset port adds only false, whatever int it holds.
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_hardwareAddr = hardwareAddr != null;
    builder.append(present_hardwareAddr);
    if (present_hardwareAddr)
      builder.append(hardwareAddr);

    boolean present_ipv4 = ipv4 != null;
    builder.append(present_ipv4);
    if (present_ipv4)
      builder.append(ipv4);

    boolean present_ipv6 = ipv6 != null;
    builder.append(present_ipv6);
    if (present_ipv6)
      builder.append(ipv6);

    boolean present_uri = uri != null;
    builder.append(present_uri);
    if (present_uri)
      builder.append(uri);

    boolean present_unsecurePort = __isset_vector[0];
    builder.append(present_unsecurePort);
    if (present_unsecurePort)
      builder.append(unsecurePort);

    boolean present_securePort = __isset_vector[1];
    builder.append(present_securePort);
    if (present_securePort)
      builder.append(securePort);

    return builder.toHashCode();
  }

  @Override
  public String toString() {
    // Lists only set fields, comma-separated, in id order. Example: with uri "u" and unsecurePort
    // 80 set, the result is Route(uri:u, unsecurePort:80); an empty Route prints Route().
    StringBuffer sb = new StringBuffer("Route(");
    // first records whether anything has been appended yet, so that ", " goes only between
    // entries.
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
