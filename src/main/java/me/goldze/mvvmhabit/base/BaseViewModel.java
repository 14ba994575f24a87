/*
 * Lets page view models drive their page without holding a reference to it. Each request (show or
 * dismiss the loading dialog, navigate, finish, change the status view) is written to a LiveData
 * in UIChangeLiveData, which the page observes. The view model also observes the page's lifecycle:
 * the first ON_CREATE runs registerRxBus, and ON_DESTROY detaches the observer and calls
 * onDestroy. Subscriptions passed to addRxBus are disposed only in onCleared, when the view model
 * itself is discarded. Events are set directly on the main thread and posted from any other
 * thread.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle4.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * ViewModel 基类：通过 UIChangeLiveData 让页面弹出/关闭加载框、跳转、关闭页面和切换状态视图；
 * 观察页面生命周期，创建时调用 registerRxBus，销毁时调用 onDestroy；RxBus 订阅在 onCleared 时解除
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleEventObserver {

    /**
     * 页面状态视图：内容、无数据、无网络
     */
    public static final int STATUS_CONTENT = 0;
    /**
     * setViewStatus accepts any int; these are the values that have names here.
     */
    public static final int STATUS_NO_DATA = 2;
    public static final int STATUS_NO_NETWORK = 3;

    /**
     * Keys of the map carried by startActivityEvent. The page reads the values back with these
     * same keys.
     */
    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";
        public static final String REQUEST_CODE = "REQUEST_CODE";
    }

    /**
     * Created on the first getUC call, so a view model whose UI events are never requested never
     * allocates them.
     */
    private UIChangeLiveData uc;
    private LifecycleProvider lifecycle;
    private final CompositeDisposable rxBusDisposables = new CompositeDisposable();
    /**
     * Guards against a second ON_CREATE. That happens when a recreated page observes a view model
     * that survived, and without this flag registerRxBus would subscribe twice.
     */
    private boolean rxBusRegistered;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Set by the page that owns this view model.
     */
    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = lifecycle;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycle;
    }

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        post(getUC().showDialogEvent, title);
    }

    public void dismissDialog() {
        post(getUC().dismissDialogEvent, null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        startActivity(clz, bundle, -1);
    }

    /**
     * A requestCode of 0 or more starts the page for a result.
     */
    public void startActivity(Class<?> clz, Bundle bundle, int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        // The request code is always stored, including -1. The page starts the activity for a
        // result only when the code is 0 or more.
        params.put(ParameterField.REQUEST_CODE, requestCode);
        post(getUC().startActivityEvent, params);
    }

    public void finish() {
        post(getUC().finishEvent, null);
    }

    /**
     * Sets the view status shown by the page's status layout.
     */
    public void setViewStatus(int status) {
        // Unlike the other events this is a plain MutableLiveData, so the last status is replayed
        // to a page that starts observing later.
        post(getUC().viewStatusEvent, status);
    }

    /**
     * Keeps an RxBus subscription until this view model is cleared.
     */
    public void addRxBus(Disposable disposable) {
        if (disposable != null) {
            rxBusDisposables.add(disposable);
        }
    }

    /**
     * Subscribe to RxBus events here (with addRxBus); called once, when the page is first created.
     */
    public void registerRxBus() {
    }

    /**
     * Called when the page is destroyed.
     */
    public void onDestroy() {
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!rxBusRegistered) {
                rxBusRegistered = true;
                registerRxBus();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing the observer stops the destroyed page's lifecycle from holding this view
            // model. A recreated page adds the view model as an observer again.
            source.getLifecycle().removeObserver(this);
            onDestroy();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every kept subscription but leaves the container usable.
        rxBusDisposables.clear();
    }

    private static <T> void post(MutableLiveData<T> liveData, T value) {
        // setValue may only be called on the main thread. postValue works from any thread but
        // delivers later, and if it is called twice before delivery only the last value arrives.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    public static final class UIChangeLiveData {
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final MutableLiveData<Integer> viewStatusEvent = new MutableLiveData<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        public MutableLiveData<Integer> getViewStatusEvent() {
            return viewStatusEvent;
        }
    }
}
