package com.zalsalia.whisperlink.util;

import com.zalsalia.whisperlink.service.DescriptionFilter;

/**
 * A registrar filter that keeps the devices offering the service with the given sid.
 */
public class SimpleFilter$ServiceIdFilter extends DescriptionFilter {
    public SimpleFilter$ServiceIdFilter(String sid) {
        super(sid);
    }
}
