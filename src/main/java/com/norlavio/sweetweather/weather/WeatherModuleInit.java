/*
 * Implements IModuleInit with Void as its result type and leaves every hook empty: both boolean
 * hooks return false, runBackground returns null and runMainAfterBackground does nothing.
 */
package com.norlavio.sweetweather.weather;

import android.app.Application;

import com.brimeto.base.base.IModuleInit;

public class WeatherModuleInit implements IModuleInit<Void> {
    @Override
    public boolean onInitAhead(Application application, boolean isMainProcess) {
        return false;
    }

    @Override
    public boolean onInitLow(Application application, boolean debug) {
        return false;
    }

    @Override
    public Void runBackground(Application application, boolean isMainProcess) {
        return null;
    }

    @Override
    public void runMainAfterBackground(Application application, boolean debug, Void object) {
    }
}
