package roku.audio;

/**
 * Holds the one listener that receives the audio engine's messages. OpenSLES.sendMessage hands
 * them over as onMessage; a listener implements them as onEvent and onStringEvent.
 */
public final class AudioListenerHolder {

	public static volatile AudioStreamListener listener;

	public interface AudioStreamListener {
		/**
		 * Events: -1 open error, 0 opened (value is the UDP port), 1 closed, 2 inactivity,
		 * 3 activity.
		 */
		void onEvent(int event, int value);

		void onStringEvent(String text, String extra);

		default void onMessage(int event, int value) {
			onEvent(event, value);
		}

		default void onMessage(String text, String extra) {
			onStringEvent(text, extra);
		}
	}
}
