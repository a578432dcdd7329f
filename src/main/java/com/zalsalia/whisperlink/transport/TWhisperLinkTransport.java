/*
 * Base for layered Thrift transports that expose a client protocol, an associated transport
 * protocol, a server response code and keyed response values. getWPTExceptionByErrorCode turns a
 * server response code into a WPTException carrying a WhisperLink error code and a message. The
 * constructor hands the layered base no wrapped transport.
 */
package com.zalsalia.whisperlink.transport;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import com.zalsalia.whisperlink.exception.WPTException;

import java.util.Random;

public abstract class TWhisperLinkTransport extends TLayeredTransport {
  public static Random randomNumberGenerator = new Random();
  
  /**
   * Each listed server code maps to its own error code, except that 506 and 507 both map to 1013.
   * Any unlisted code, for example 200, gives -1 with a generic message. The method returns a new
   * exception on every call and never returns null.
   */
  public static WPTException getWPTExceptionByErrorCode(int serverRespCode)
  {
    int code = 0;
    String desc = null;
    switch (serverRespCode) {
    case 501: 
      code = 605;
      desc = "Server unable to use specified connection protocols";
      break;
    case 400: 
      code = 650;
      desc = "Sever unable to parse connection request";
      break;
    case 503: 
      code = 1002;
      desc = "Server busy. Doesn't accept new connections";
      break;
    case 504: 
      code = 1001;
      desc = "WP Core busy. Doesn't accept new connections";
      break;
    case 404: 
      code = 1003;
      desc = "Remote service can't be found or started.";
      break;
    case 500: 
      code = 1004;
      desc = "Remote service internal error";
      break;
    case 401: 
      code = 1005;
      desc = "Remote device authentication error";
      break;
    case 505: 
      code = 1008;
      desc = "Caller device can't be found on remote device";
      break;
    case 506: 
    case 507: 
      code = 1013;
      desc = "Failed to get direct application connection";
      break;
    default: 
      code = -1;
      desc = "Unknown error returned from server";
    }
    
    return new WPTException(code, desc);
  }
  


  public abstract TProtocol getClientProtocol();
  
  public abstract TProtocol getAssociatedTransportProtocol();
  


  public abstract int getResponseCode()
    throws TTransportException;
  

  public abstract String getResponse(String key);
  
  /**
   * Starts with null as the underlying transport of the layered base.
   */
  protected TWhisperLinkTransport()
  {
    super(null);
  }
}
