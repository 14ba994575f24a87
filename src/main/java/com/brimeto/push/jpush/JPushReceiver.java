/*
 * Takes JPush callbacks. Tag and alias results only go to the superclass. Custom messages and
 * arrived notifications go to the superclass and are logged under the PushManagerCenter tag. An
 * opened notification posts event "733", and its extras string is parsed by JumpHelper into a jump
 * that JumpManager dispatches. If that jump fails, the user is sent to a main screen instead.
 */
package com.brimeto.push.jpush;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.brimeto.push.PushManagerCenter;
import com.calsario.jiashu.UBTAgent;
import com.alreno.game.common.jump_ui.JumpEnum;
import com.alreno.game.common.jump_ui.JumpHelper;
import com.alreno.game.common.jump_ui.JumpManager;
import com.alreno.game.common.jump_ui.JumpResultCallback;
import com.alreno.game.common.main.MainServiceLocator;
import com.alreno.game.common.theater.TheaterServiceLocator;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.KLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>描述：自定义接收器<br>
 */
public class JPushReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Logs the whole message text under the shared push tag, so push traffic can be found in
        // one log stream.
        KLog.d(PushManagerCenter.INSTANCE.getTAG(),customMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        KLog.d(PushManagerCenter.INSTANCE.getTAG(),notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // The event is posted before the extras are parsed, so it is recorded even when the jump
        // later fails.
        UBTAgent.onEventPost("733");
        KLog.d(PushManagerCenter.INSTANCE.getTAG(),notificationMessage.notificationExtras);
        // notificationExtras is passed raw to parseJumpJson; the callback below decides what
        // happens when the parsed jump cannot be carried out.
        JumpManager.dispatchJump(context, JumpHelper.parseJumpJson(notificationMessage.notificationExtras),
                                 new JumpResultCallback() {
                                     @Override
                                     public void success(@NotNull JumpEnum code, @Nullable Object content) {

                                     }

                                     @Override
                                     public void failure(@Nullable JumpEnum code, @Nullable String errorMsg) {
                                         // With no current activity there is nothing to navigate
                                         // from, so a failed jump then does nothing.
                                         Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
                                         if (currentActivity != null) {
                                             // isMarketPackage picks the target: when true, the
                                             // main service's main screen opens; otherwise the
                                             // theater service's navToMain opens with argument 1.
                                             if (MainServiceLocator.getMainService().isMarketPackage()) {
                                                 MainServiceLocator.getMainService().navToMain(currentActivity, null, null);
                                             } else {
                                                 TheaterServiceLocator.getTheaterService().navToMain(currentActivity, 1, null, null);
                                             }

                                         }
                                     }

                                     @Override
                                     public void cancel(@NotNull JumpEnum code) {

                                     }
                                 });
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }
}
