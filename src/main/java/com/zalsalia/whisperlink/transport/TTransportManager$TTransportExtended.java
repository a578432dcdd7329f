/*
 * Pairs a Thrift transport with the id of the channel that produced it, plus optional connection
 * info that the two-argument constructor leaves null. Callers can get a wrapper whose transport is
 * null, so they must check the transport and not just the wrapper.
 */
package com.zalsalia.whisperlink.transport;

import org.apache.thrift.transport.TTransport;

public class TTransportManager$TTransportExtended {
	  public final TTransport transport;
	  public final String commID;
	  public final String connInfo;
	  public TTransportManager$TTransportExtended(TTransport transport, String commID) {
	   this(transport, commID, null);
	  }

	  public TTransportManager$TTransportExtended(TTransport transport, String commID, String connInfo) {
	   this.transport = transport;
	   this.commID = commID;
	   this.connInfo = connInfo;
	  }
	 }
