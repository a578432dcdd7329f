package com.zalsalia.whisperlink.services;

/**
 * Allows WPProcessors to configure per-instance custom behavior to overwrite default allow/deny
 * behavior.
 *
 */
public enum WPProcessor$TransportPermission {ALLOW, DENY, DEFAULT}
