/*
 * Contract for module startup hooks: two boolean init phases, a background step producing a T, and
 * a step receiving that T.
 */
package com.brimeto.base.base;

import android.app.Application;

public interface IModuleInit<T> {
    boolean onInitAhead(Application application, boolean isMainProcess);

    boolean onInitLow(Application application, boolean isMainProcess);

    T runBackground(Application application, boolean isMainProcess);

    void runMainAfterBackground(Application application, boolean isMainProcess, T t);
}
