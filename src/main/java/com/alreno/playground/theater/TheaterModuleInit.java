/*
 * Early module initialisation for the theater module: it passes the current user's id to UBTParams
 * when a user exists, then initialises AdHelper with the application. The other hooks do nothing.
 */
package com.alreno.playground.theater;

import android.app.Application;

import com.ad.AdHelper;
import com.brimeto.base.base.IModuleInit;
import com.calsario.jiashu.UBTParams;
import com.alreno.playground.theater.network.TheaterUserManager;

public class TheaterModuleInit implements IModuleInit<Void> {
    @Override
    public boolean onInitAhead(Application application, boolean isMainProcess) {
        // With no user info stored, the uid is not set and only ad init runs.
        if (TheaterUserManager.INSTANCE.getUserInfo() != null) {
            UBTParams.setUid(TheaterUserManager.INSTANCE.getUserInfo().getUserId());
        }
        AdHelper.INSTANCE.init(application);
        return false;
    }

    @Override
    public boolean onInitLow(Application application, boolean isMainProcess) {
        return false;
    }

    @Override
    public Void runBackground(Application application, boolean isMainProcess) {
        return null;
    }

    /**
     * Nothing is produced in the background, so nothing needs to be applied here.
     */
    @Override
    public void runMainAfterBackground(Application application, boolean isMainProcess, Void obj) {

    }
}
