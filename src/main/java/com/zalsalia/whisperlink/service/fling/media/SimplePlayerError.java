package com.zalsalia.whisperlink.service.fling.media;

import a0.a.a.g;

import java.io.Serializable;

/**
 * Abstract, so SimplePlayerException.error holds a subclass instance or null.
 */
public abstract class SimplePlayerError implements g, Serializable {
}
