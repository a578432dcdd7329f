package roku.audio;

public final class OpenSLES {

	public static final String CLAZZ = "OpenSLES";
	
	static {
		try {
			// The native library loads once, when the class is first initialized, so it is in
			// place before any of the native methods below can run.
			System.loadLibrary("welnoren");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static final native void remoteAudioStart(int framesPerSec, int latencyMs, int numberOfStreams);

	public static final native void remoteAudioSetConfig(int hz);
	
	public static final native void remoteAudioStop();
	
	public static final void sendMessage(String msg, String value) {
		// Reading the listener once into a local keeps the null check and the call on the same
		// object, even if the holder's field changes between them.
		final AudioListenerHolder.AudioStreamListener l = AudioListenerHolder.listener;
		if(l != null) l.onMessage(msg, value);
	}

	public static final void sendMessage(int param, int val) {
		// When no listener is registered, the message is dropped.
		final AudioListenerHolder.AudioStreamListener l = AudioListenerHolder.listener;
		if(l != null) l.onMessage(param, val);
	}

}
