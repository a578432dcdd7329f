package com.zalsalia.whisperlink.service;

import a0.a.a.m;

/**
 * Factory for Registrar client instances.
 */
public class Registrar$Client$Factory implements m {
}
