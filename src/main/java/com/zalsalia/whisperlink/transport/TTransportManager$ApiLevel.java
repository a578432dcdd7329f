/*
 * Selects which registrar lookup getTransportWithChannel uses to get a remote device's connection
 * info.
 */
package com.zalsalia.whisperlink.transport;

public enum TTransportManager$ApiLevel {
	API_LEVEL1, API_LEVEL2;
	private TTransportManager$ApiLevel(){};
}
