// Stand-in for the OneSignal push SDK (not available here). It does no real push or network work:
// it only carries the notification id.
package com.onesignal;

public class OSNotification {

    private final String notificationId;

    public OSNotification(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationId() {
        return notificationId;
    }
}
