package com.zalsalia.whisperlink.services.android;

import android.content.Context;

import com.zalsalia.whisperlink.platform.AndroidPlatformContext;
import com.zalsalia.whisperlink.platform.AndroidPlatformContext$LifecycleListener;
import com.zalsalia.whisperlink.platform.PlatformManager;
import com.zalsalia.whisperlink.util.Log;
import com.zalsalia.whisperlink.util.ThreadUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The class responsible for starting up and tearing down the platform.
 * The class is also responsible for notifying {@link WhisperLinkPlatformListener} about connection status.
 *
 */
public class WhisperLinkPlatform {
	private static final String TAG = "WhisperLinkPlatform";
	/**
	 * The start task's retry loop uses its own literal 3, not this field, so changing this value
	 * alone does not change the number of start attempts.
	 */
	public final int MAX_RETRIES = 3;
	public String applicationName = "";
    /**
     * Guards platformState, applicationName and changes to listener membership. The start task
     * also takes this lock before it resets the state to STOPPED.
     */
    public Object lifeCycleLock = new Object();

	/**
	 * Adds a caller to the bound list. The platform is started if not already started.
	 * Adds the listener to the listener set. {@link WhisperLinkPlatformListener#onConnected()}
	 * will be called onConnected. {@link WhisperLinkPlatformListener#onConnectFailed(int)} if the local
	 * WhisperPlay service fails to start.
	 * 
	 * @param appContext The context whose application context is used by the platform.
	 * 
	 * @param ls The {@link WhisperLinkPlatformListener} of the caller. Platform manager will not be stopped
	 * if there is atleast one entry in the listener set.
	 *
	 * @return whether the operation was successful
	 * @throws IllegalArgumentException
	 * 		if the provided context or listener is null.
	 */
    public static boolean bind(Context appContext, WhisperLinkPlatformListener ls) {
    	// Arguments are checked before the singleton is touched, so a rejected call never changes
    	// the listener set or the state.
    	if(appContext == null) {
    		throw new IllegalArgumentException("Context cannot be null");
    	}
    	if(ls == null) {
    		throw new IllegalArgumentException("WhisperLinkPlatformListener cannot be null");
    	}
    	// Only the application context is passed on, so the platform does not keep a reference to
    	// an activity or another short-lived context.
    	return WhisperLinkPlatform$SingletonHolder.getInstance().bindSdk(appContext.getApplicationContext(), ls);
    }

    /**
     * Removes a caller for the bound list. The platform is stopped if there are no binders.
     *
     * @param ls The {@link WhisperLinkPlatformListener} of the caller. Platform manager will not be stopped
	 * if there is atleast one entry in the listener set.
	 *
     * @return whether the service was unbound successfully.
     * @throws IllegalArgumentException
     * 		if the listener is null or has not been added.
     */
	public static boolean unbind(WhisperLinkPlatformListener ls) {
    	if(ls == null) {
    		throw new IllegalArgumentException("WhisperLinkPlatformListener cannot be null");
    	}
    	return WhisperLinkPlatform$SingletonHolder.getInstance().unbindSdk(ls);
    }

	/**
	 * Written only while lifeCycleLock is held, by bindSdk, unbindSdk, startPlatformManagerAsync
	 * (through its caller) and the start task.
	 */
	public WhisperLinkPlatform$AndroidPlatformState platformState = WhisperLinkPlatform$AndroidPlatformState.STOPPED;
	/**
	 * Copy-on-write lets callback tasks on the WP thread iterate while bind and unbind change
	 * entries. A listener that is bound twice is stored once.
	 */
	public final Set<WhisperLinkPlatformListener> listenerSet = new CopyOnWriteArraySet<WhisperLinkPlatformListener>();

	/**
	 * The only instance is created by WhisperLinkPlatform$SingletonHolder.
	 */
	WhisperLinkPlatform() {}

	public final boolean bindSdk(Context ctx, WhisperLinkPlatformListener ls) {
	    synchronized(lifeCycleLock) {
    		// Each bind overwrites the name, so it holds the package of the most recent caller. A
    		// platform context is built on every bind but is only used when the state is STOPPED.
    		applicationName = ctx.getPackageName();
    		Log.info(TAG, "bindSdk: app=" + applicationName);
    		AndroidPlatformContext context = new AndroidPlatformContext(ctx);
    		context.lifecycleCallback = platformListener;
    		boolean result = true;
    		try {
    			if(!listenerSet.contains(ls)) {
    				listenerSet.add(ls);
    			}
    			// STOPPED starts the platform. RUNNING notifies only this listener. STARTING
    			// relies on the later broadcast, which reaches every listener in the set, this one
    			// included.
    			switch(platformState) {
    			case STOPPED:
    				Log.debug(TAG, "bindSdk: starting platform");
    				startPlatformManagerAsync(context);
    				break;
    			case RUNNING:
    				Log.debug(TAG, "bindSdk: already started");
    				invokeOnConnectedCallbackOnListener(ls);
    				break;
    			case STARTING:
    			    Log.debug(TAG, "bindSdk: already is starting");
    			    break;
    			default:
    			    result = false;
    			    Log.error(TAG, "bindSdk: unrecognized platform state:" + platformState);
    			    break;
    			}
    		} catch (Exception e) {
    			Log.error(TAG, "bindSdk: error initializing PlatformManager.", e);
    			platformState = WhisperLinkPlatform$AndroidPlatformState.STOPPED;
    			result = false;
    		}
    		Log.info(TAG, "bindSdk: done, result=" + result);
    		return result;
	    }
	}

	public final boolean unbindSdk(WhisperLinkPlatformListener ls) {
	    synchronized(lifeCycleLock) {
    		Log.info(TAG, "unbindSdk: app=" + applicationName);
    		// Unbinding an unknown or already removed listener throws instead of returning false.
    		if(! listenerSet.contains(ls)) {
    			throw new IllegalArgumentException("Given listener is not currently bound to WhisperPlay.");
    		}
    		boolean result = true;
    		try {
    			listenerSet.remove(ls);
    			// The listener is always removed. A stop is posted only when the last listener
    			// leaves a platform that is STARTING or RUNNING.
    			if(platformState == WhisperLinkPlatform$AndroidPlatformState.STOPPED) {
    				Log.debug(TAG, "unbindSdk: already stopped");
    			} else if (listenerSet.isEmpty()) {
    				Log.debug(TAG, "unbindSdk: stopping platform");
    				// The state is set to STOPPED before the stop is posted, so a bind that
    				// arrives meanwhile posts a new start.
    				platformState = WhisperLinkPlatform$AndroidPlatformState.STOPPED;
    				stopPlatformManagerAsync();
    			}
    		} catch (Exception e) {
    			Log.error(TAG, "unbindSdk: Failed to stop platform.", e);
    			result = false;
    		}
    		Log.info(TAG, "unbindSdk: done, result=" + result);
    		return result;
	    }
	}

	public final void invokeOnConnectedCallbackOnListener(final WhisperLinkPlatformListener ls) {
		// Locks the instance, not lifeCycleLock. The callback itself runs later on the WP thread,
		// outside both locks.
		synchronized(this) {
			ThreadUtils.postToWPThread("WhisperLinkPlatform_cnct", new WhisperLinkPlatform$4(this, ls));
		}
	}

	// Note: This method needs external synchronization
	public final void startPlatformManagerAsync(final AndroidPlatformContext context) {
		// The state becomes STARTING before posting, so binds that arrive before the task runs do
		// not post a second start.
		platformState = WhisperLinkPlatform$AndroidPlatformState.STARTING;
		ThreadUtils.postToWPThread("WhisperLinkPlatform_start", new WhisperLinkPlatform$2(this, context));
	}

	public final void initializeWPPlatform(final AndroidPlatformContext context) {
		// The process-wide manager is initialized only when none exists. An existing manager is
		// kept even if a new context is passed.
		PlatformManager pm = PlatformManager.getPlatformManager();
		if (pm == null) {
			PlatformManager.initialize(context);
		}
	}
	
	public final void stopPlatformManagerAsync() {
		ThreadUtils.postToWPThread("WhisperLinkPlatform_stop", new WhisperLinkPlatform$3(this));
	}
	
	/**
	 * eventType selects the callback: 1 connected, 2 disconnected, 3 connect failed, 4 disconnect
	 * failed. Any other value notifies no listener.
	 */
	public final void invokeCallbackOnAllListeners(int eventType, int errorCode) {
    	synchronized(this) {
    		ThreadUtils.postToWPThread("WhisperLinkPlatform_callbk", new WhisperLinkPlatform$CallbackRunnable(this, eventType, errorCode));
    	}
    }

	/**
	 * Set as the lifecycle callback on every platform context that bindSdk creates.
	 */
	public AndroidPlatformContext$LifecycleListener platformListener = new WhisperLinkPlatform$1(this);
}
