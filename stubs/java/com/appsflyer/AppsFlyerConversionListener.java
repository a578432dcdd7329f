// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib): the listener type init takes.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
