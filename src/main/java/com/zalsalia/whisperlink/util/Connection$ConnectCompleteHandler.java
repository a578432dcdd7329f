/*
 * Single-method callback that receives a value of type N and may throw a Thrift TException.
 */
package com.zalsalia.whisperlink.util;

import org.apache.thrift.TException;

public interface Connection$ConnectCompleteHandler<N> {
    void connectSuccess(N n) throws TException;
}
