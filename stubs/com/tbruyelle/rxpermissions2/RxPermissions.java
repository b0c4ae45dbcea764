/*
 * Stand-in for RxPermissions 0.x for RxJava 2 (com.tbruyelle.rxpermissions2.RxPermissions), which the
 * build cannot fetch. Written from the app's callers: request(permissions...) gives an
 * Observable<Boolean> that emits true once every permission is granted, false if any is refused.
 * Permissions the app holds already answer at once; the others are asked from the user through a
 * headless fragment of the Activity, whose answer is emitted when it arrives.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                requestFragment().ask(missing.toArray(new String[0]), emitter);
            }
        });
    }

    @SuppressWarnings("deprecation")
    private PermissionsFragment requestFragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Asks the user and hands the answer to the waiting emitter. */
    @SuppressWarnings("deprecation")
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Boolean>> waiting = new SparseArray<>();
        private int nextRequestCode = 1;

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            int requestCode = nextRequestCode++ & 0xff;
            waiting.put(requestCode, emitter);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ObservableEmitter<Boolean> emitter = waiting.get(requestCode);
            if (emitter == null) {
                return;
            }
            waiting.remove(requestCode);
            boolean granted = grantResults.length == permissions.length && grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
