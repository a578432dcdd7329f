/*
 * Abstract base for error codes; each instance supplies its own code through getValue.
 */
package com.zalsalia.whisperlink.service.fling.media;

import org.apache.thrift.TEnum;

import java.io.Serializable;

public abstract class SimplePlayerError implements TEnum, Serializable {
}
