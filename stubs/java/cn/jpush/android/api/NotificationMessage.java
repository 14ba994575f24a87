// Stand-in for the JPush SDK's notification message (JPush is not served).
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /** The notification's extras as a JSON string. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", title=" + notificationTitle
                + ", content=" + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
