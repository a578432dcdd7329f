// Stand-in for the jaku Roku ECP client library (not served): turns the body of an ECP answer
// into an object.
package com.jaku.core;

import java.io.IOException;

public interface JakuParser<T> {
    T parse(byte[] body) throws IOException;
}
