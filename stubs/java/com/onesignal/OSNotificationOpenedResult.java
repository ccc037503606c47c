// Stand-in for the OneSignal push SDK (not available here). It does no real push or network work:
// it only carries the opened notification.
package com.onesignal;

public class OSNotificationOpenedResult {

    private final OSNotification notification;

    public OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
