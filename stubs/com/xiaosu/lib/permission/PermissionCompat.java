// Stand-in for com.xiaosu.lib.permission's PermissionCompat: asks the system for runtime
// permissions and reports the answer. Permissions already held call onGrant at once; otherwise a
// small headless fragment makes the request and receives the system's answer. With retry, a
// refusal the system may ask again is asked once more before onDenied.
package com.xiaosu.lib.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionCompat {

    public static Builder create(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String[] permissions = new String[0];
        private boolean retry;
        private OnRequestPermissionsCallBack callBack;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder retry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public Builder callBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder build() {
            return this;
        }

        public void request() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                callBack.onGrant();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.retry = retry;
            fragment.callBack = callBack;
            activity.getFragmentManager().beginTransaction().add(fragment, "permission_request").commit();
        }
    }

    /** Makes the system request once attached, and removes itself when the answer is handled. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        boolean retry;
        OnRequestPermissionsCallBack callBack;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callBack == null) {
                // Recreated by the system without its request: nothing to report to.
                getFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked[i]);
                }
            }
            if (denied.isEmpty()) {
                finish();
                callBack.onGrant();
                return;
            }
            if (retry) {
                retry = false;
                for (String permission : denied) {
                    if (shouldShowRequestPermissionRationale(permission)) {
                        requestPermissions(denied.toArray(new String[0]), 1);
                        return;
                    }
                }
            }
            finish();
            for (String permission : denied) {
                callBack.onDenied(permission, !shouldShowRequestPermissionRationale(permission));
            }
        }

        private void finish() {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
