// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions for RxJava 3, not served): asks for runtime
// permissions through the activity's result registry and reports each grant state. This is a stand-in.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class RxPermissions {

    private static final AtomicInteger KEYS = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits once: true when every permission is granted after asking.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /**
     * Emits one Permission per name, then completes. Granted ones are answered at once; the rest
     * are asked in one system request.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> ask = new ArrayList<>();
            for (String name : permissions) {
                if (isGranted(name)) {
                    emitter.onNext(new Permission(name, true, false));
                } else {
                    ask.add(name);
                }
            }
            if (ask.isEmpty()) {
                emitter.onComplete();
                return;
            }
            String[] asked = ask.toArray(new String[0]);
            if ("robolectric".equals(Build.FINGERPRINT)) {
                // No system dialog answers under Robolectric: the request is recorded and the
                // granted state the test set up is reported.
                ActivityCompat.requestPermissions(activity, asked, 0);
                answer(emitter, asked);
                return;
            }
            String key = "rxpermissions#" + KEYS.incrementAndGet();
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        answer(emitter, asked);
                    });
            launcher[0].launch(asked);
        });
    }

    private void answer(ObservableEmitter<Permission> emitter, String[] asked) {
        for (String name : asked) {
            emitter.onNext(new Permission(name, isGranted(name),
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
        }
        emitter.onComplete();
    }

    private boolean isGranted(String name) {
        return ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
    }
}
