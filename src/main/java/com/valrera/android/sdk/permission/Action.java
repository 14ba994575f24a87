/*
 * A single-method callback; AndPermission.Request passes it the granted or denied permission
 * names.
 */
package com.valrera.android.sdk.permission;

public interface Action<T> {
    void onAction(T data);
}
