/*
 * Holds the single shared TTransportManager, which is created when this holder class is
 * initialized.
 */
package com.zalsalia.whisperlink.transport;

public abstract class TTransportManager$SingletonHolder
{
	public static final TTransportManager INSTANCE = new TTransportManager();
	
	public static TTransportManager getInstance()
	{
		return INSTANCE;
	}
}
