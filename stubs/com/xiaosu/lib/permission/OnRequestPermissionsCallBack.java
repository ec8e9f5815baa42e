// Stand-in for com.xiaosu.lib.permission's callback: onGrant when every permission is granted,
// onDenied for each one refused (isPermanent when the system will no longer ask).
package com.xiaosu.lib.permission;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission, boolean isPermanent);
}
