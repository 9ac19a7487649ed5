// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served for androidx): only the members the
// app calls. Requests go through the activity's own permission request (by a headless fragment), so the
// system answers them and the activity's onRequestPermissionsResult runs.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final PermissionsFragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment found = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new PermissionsFragment();
            manager.beginTransaction().add(found, TAG).commitNow();
        }
        this.fragment = found;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each item from upstream asks for the permissions once; one Permission is emitted per permission
     * when the answer comes.
     */
    public <T> ObservableTransformer<T, Permission> ensureEach(final String... permissions) {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread()).flatMap(trigger -> {
            ReplaySubject<Permission> results = ReplaySubject.create();
            fragment.results = results;
            fragment.requestPermissions(permissions, 42);
            return results.take(permissions.length);
        });
    }

    public static class PermissionsFragment extends Fragment {
        ReplaySubject<Permission> results;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (results == null) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                results.onNext(new Permission(permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            results.onComplete();
        }
    }
}
