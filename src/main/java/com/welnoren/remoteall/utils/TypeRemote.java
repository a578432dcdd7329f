/*
 * Enumerates the four remote types as fixed constants.
 */
package com.welnoren.remoteall.utils;

public enum TypeRemote {
    NETFLIX,
    SLING,
    HULU,
    DISNEY
}
