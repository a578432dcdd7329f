/*
 * Enumerates eight content kinds, from local video and images to screen mirroring and audio.
 */
package com.welnoren.remoteall.utils;

public enum HomeCastType {
    VIDEO,
    IMAGE_LOCAL,
    IPTV,
    IMAGE_ONLINE,
    VIMEO,
    YOUTUBE,
    SCREEN_MIRRORING,
    AUDIO
    ;

}
