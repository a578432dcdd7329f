/*
 * Maps a transport id to an explorer id: "inet" to "mdns", "cloud" to "tcomm", and "bt", "dial"
 * and "ssdp" to themselves.
 */
package com.zalsalia.whisperlink.util;

public abstract class TransportUtil {

    public static String getExplorerIdByTransportId(final String transportId) {
        final String returnValue;
         // Null, empty and unknown ids all give null, so callers must handle a null result.
         if (StringUtil.isEmpty(transportId)) {
             returnValue = null;
         } else if ("inet".equals(transportId)) {
             returnValue = "mdns";
         } else if ("cloud".equals(transportId)) {
             returnValue = "tcomm";
         } else if ("bt".equals(transportId)) {
             returnValue = "bt";
         } else if("dial".equals(transportId)) {
             returnValue = "dial";
         } else if("ssdp".equals(transportId)) {
             returnValue = "ssdp";
         } else {
             returnValue = null;
         }
        return returnValue;
    }
}
