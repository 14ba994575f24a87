/*
 * Builds a permission check fluently. with() wraps a Context and runtime() opens a Request, which
 * collects permissions and the two callbacks until start() runs the check. start() checks each
 * permission once with ContextCompat and calls one callback, or none if that callback was never
 * set.
 */
package com.valrera.android.sdk.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission check: with all permissions granted onGranted gets them, otherwise onDenied
 * gets the ones missing. The splash asked the user just before, so nothing is asked again here.
 */
public class AndPermission {
    private final Context context;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public Request runtime() {
        return new Request(context);
    }

    public static class Request {
        private final Context context;
        private String[] permissions = new String[0];
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Context context) {
            this.context = context;
        }

        public Request permission(String... permissions) {
            // Replaces any earlier list rather than adding to it; a name passed twice appears
            // twice in the result lists.
            this.permissions = permissions;
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> grantedList = new ArrayList<>();
            List<String> deniedList = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
                    grantedList.add(p);
                } else {
                    deniedList.add(p);
                }
            }
            // With no permissions given, deniedList stays empty and onGranted runs with an empty
            // list.
            if (deniedList.isEmpty()) {
                if (granted != null) granted.onAction(grantedList);
            } else if (denied != null) {
                denied.onAction(deniedList);
            }
        }
    }
}
