// Stand-in for the JPush SDK's custom message (JPush is not served).
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", message=" + message + ", extra=" + extra + "}";
    }
}
