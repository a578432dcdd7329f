package com.connectsdk.util;

/**
 * The kinds of Roku ECP request the app sends through RequestTask and RxRequestTask.
 */
public enum RokuRequestTypes {
    keypress,
    launch
}
