/*
 * Batches locally stored event records and uploads them in the background. initThread starts a
 * worker thread that waits on signalQueue. For each signal, the worker reads every stored record,
 * posts them as one JSON body and deletes them from the database on success. Signals come from a
 * database observer when 10 or more records are stored. They also come from a 10-second timer that
 * runs only while an activity is started and signals only if nothing was sent in the last 10
 * seconds.
 */
package com.calsario.jiashu.http;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsario.jiashu.UBTParams;
import com.calsario.jiashu.UploadBean;
import com.calsario.jiashu.db.MsgRecordEventBean;
import com.calsario.jiashu.db.UBTDatabase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.KLog;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class AsyncUBTHelper {
    /**
     * Recreated by each timerSend, since a cancelled java.util.Timer cannot schedule again.
     */
    private static Timer uploadTimer;
    /**
     * Capacity 10: offer drops a signal when 10 are already waiting, and each pass reads all
     * stored records anyway.
     */
    private static BlockingQueue<Object> signalQueue = new LinkedBlockingQueue<>(10);

    /**
     * Time of the last successful upload in milliseconds; it is 0 until then, so the first timer
     * tick always signals.
     */
    private static long lastSendTime;

    /**
     * Number of started but not yet stopped activities; reaching 0 cancels the timer.
     */
    private static int activeActivityCount;

    static void resumeTimerSend() {
        timerSend();
    }

    public static void initThread(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // Blocks until a signal arrives; the value itself is ignored.
                        signalQueue.take();

                        // The upload runs synchronously on this thread, so signals arriving
                        // meanwhile wait in the queue and trigger further passes.
                        uploadRecords(UBTDatabase.getInstance().getMessageDao().getAllRecord());

                    } catch (InterruptedException e) {
                        // Errors are logged and the loop continues, so one failed pass does not
                        // end the worker.
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        monitorDB();

        // An activity already on screen when this runs (the splash at first consent) started
        // before the callbacks below, so it is counted here.
        if (AppManager.getAppManager().getCurrentActivity() != null) {
            activeActivityCount = 1;
            resumeTimerSend();
        }
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

                activeActivityCount++;

                // Only the step from 0 to 1 restarts the timer; switching screens starts the new
                // activity before the old one stops, so the count goes 1, 2, 1 and no extra timer
                // is created.
                if (activeActivityCount == 1) {
                    resumeTimerSend();
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

                activeActivityCount--;

                // When the last started activity stops, periodic uploads pause; database-triggered
                // signals still run.
                if (activeActivityCount == 0) {
                    uploadTimer.cancel();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });

    }

    private static void monitorDB() {

        UBTDatabase.getInstance().getMessageDao().getAllRecordAsync().safeSubscribe(new Observer<List<MsgRecordEventBean>>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<MsgRecordEventBean> list) {

                KLog.e("jeme====>", "local msg size = " + list.size());
                // Lists of fewer than 10 records are left to the timer; for example, 9 stored
                // records signal nothing here, while 10 queue an upload.
                if (list.size() < 10) {
                    return;
                }
                queue();
            }


            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                // An error ends this subscription, leaving only the timer to trigger uploads.
                KLog.e("jeme====>", "local msg error ");
            }

            @Override
            public void onComplete() {
                KLog.e("jeme====>", "local msg complete ");
            }
        });
    }


    private static void queue() {

        Observable.just("1")
                .observeOn(Schedulers.io())
                .map(new Function<String, Object>() {
                    @Override
                    public Object apply(String v) throws Throwable {

                        signalQueue.offer(1);

                        return 1;
                    }
                })
                .subscribe();
    }

    private static void sendMsg(List<MsgRecordEventBean> msgRecordEventBeans) {

        // Empty or null batches send nothing and leave lastSendTime unchanged.
        if (msgRecordEventBeans == null ||
                msgRecordEventBeans.size() == 0) {
            return;
        }
        for (MsgRecordEventBean msgRecordEventBean : msgRecordEventBeans) {
            msgRecordEventBean.getPayload();

            msgRecordEventBean.setPayloadJson(null);
        }


        UploadBean uploadBean = new UploadBean(UBTParams.commonParams, msgRecordEventBeans);
        String jsonBody = uploadBean.toJson();

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        Response<Object> response = null;
        try {
            // Runs the blocking Call variant of the upload endpoint on the worker thread.
            response = UBTUploadManager.getInstance().getDefaultServices(StatisticService.class)
                    .uploadEventQueue(body)
                    .execute();
            // Any non-2xx reply has an error body and counts as a failure; the records stay stored
            // and go out again on the next pass.
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
                KLog.e("自有上报失败");
            } else {
                KLog.d("自有上报成功");
                // Only a successful upload resets the 10-second window, so after failures each
                // timer tick retries.
                lastSendTime = System.currentTimeMillis();
                // Deletes the uploaded records; records stored during the upload were not in this
                // list and remain.
                int removedCount = UBTDatabase.getInstance().getMessageDao().remove(msgRecordEventBeans);
                if (removedCount > 0) {
                    KLog.d("自有数据删除成功");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            KLog.e("自有上报失败");
        }
    }

    private static void timerSend() {
        uploadTimer = new Timer();
        // Runs first immediately, then every 10 seconds until cancelled.
        uploadTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                long msSinceLastSend = System.currentTimeMillis() - lastSendTime;
                // For example, with the last send at t=0, a tick at t=9000 is skipped, while a
                // tick at t=10000 or later signals.
                if (msSinceLastSend >= 10000) {
                    queue();
                }

            }
        }, 0, 10000);
    }

    static void uploadRecords(List<MsgRecordEventBean> records) {
        sendMsg(records);
    }


}
