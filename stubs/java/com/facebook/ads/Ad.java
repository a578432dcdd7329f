// Stand-in for Facebook Audience Network (not served on Maven Central): any FAN ad.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
