/*
 * Requests storage and fine location together under request code 0 and routes the outcome to the
 * welcome activity. All granted goes to proceedIfGranted, a denial with the rationale no longer
 * available goes to onStorageNeverAskAgain, and any other denial goes to
 * onStoragePermissionDenied.
 */
package com.alrolia.home.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class HomeWelcomeActivityPermissionsDispatcher {

    private static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"};

    static void requestStoragePermission(HomeWelcomeActivity target) {
        // When both permissions are already held, no system prompt is shown.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.proceedIfGranted();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, 0);
        }
    }

    static void onRequestPermissionsResult(HomeWelcomeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.proceedIfGranted();
                    return;
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    // Denied with "don't ask again": the user has to grant it in the settings
                    target.onStorageNeverAskAgain();
                    return;
                } else {
                    target.onStoragePermissionDenied();
                    return;
                }
            default:
                // Results for other request codes are ignored.
                return;
        }
    }
}
