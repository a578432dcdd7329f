/*
 * Abstract class with no members, so it has no behaviour of its own.
 */
package com.zalsalia.whisperlink.util;

public abstract class TaskExecutorSupport {
}
