// Stand-in for the OneSignal push SDK (not available here). It does no real push or network work:
// set-up calls do nothing; it keeps the opened-notification handler so that a test, acting as the
// push service, can deliver an opened notification to it.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    private static OSNotificationOpenedHandler notificationOpenedHandler;

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    /** What the push service would do when the user opens a notification. */
    public static void deliverNotificationOpened(OSNotificationOpenedResult result) {
        // Without a handler the result is dropped; real OneSignal holds it for later.
        if (notificationOpenedHandler != null) {
            notificationOpenedHandler.notificationOpened(result);
        }
    }
}
