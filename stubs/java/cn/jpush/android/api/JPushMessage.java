// Stand-in for the JPush SDK's alias/tag operation result (JPush is not served).
package cn.jpush.android.api;

public class JPushMessage {
}
