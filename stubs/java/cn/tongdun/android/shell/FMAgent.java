// Stand-in for the TongDun device-fingerprint SDK's FMAgent (not served). No fingerprint is
// collected: the callback gets an opaque random token at once.
package cn.tongdun.android.shell;

import android.content.Context;

import cn.tongdun.android.shell.inter.FMCallback;

import java.util.UUID;

public class FMAgent {
    public static final String ENV_PRODUCTION = "production";

    public static void initWithCallback(Context context, String env, FMCallback callback) {
        callback.onEvent(UUID.randomUUID().toString());
    }
}
