/*
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served by the registry):
 * only what the app calls. request asks the system through a headless fragment and emits true
 * when every permission is granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            // An empty permission list passes this check and emits true here, while RxPermissions
            // rejects an empty list with IllegalArgumentException.
            if (allGranted(permissions)) {
                return Observable.just(true);
            }
            FragmentManager manager = activity.getSupportFragmentManager();
            ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new ResultFragment();
                manager.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.requestPermissions(permissions, 42);
            return fragment.results.take(1);
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class ResultFragment extends Fragment {
        final PublishSubject<Boolean> results = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
            // This stub ignores requestCode, so any permission result reaches the subscriber,
            // whereas RxPermissions' fragment drops results whose code is not 42.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            results.onNext(granted);
        }
    }
}
