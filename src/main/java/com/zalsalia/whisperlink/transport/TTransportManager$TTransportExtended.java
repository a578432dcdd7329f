package com.zalsalia.whisperlink.transport;

import a0.a.a.p.e_2;

/**
 * Pairs a transport with the id of the channel that produced it. Either may be null, and the
 * two-argument constructor leaves connInfo null.
 */
public class TTransportManager$TTransportExtended {
	  public final e_2 transport;
	  public final String commID;
	  public final String connInfo;
	  public TTransportManager$TTransportExtended(e_2 transport, String commID) {
	   this(transport, commID, null);
	  }

	  public TTransportManager$TTransportExtended(e_2 transport, String commID, String connInfo) {
	   this.transport = transport;
	   this.commID = commID;
	   this.connInfo = connInfo;
	  }
	 }
