/*
 * Activity base that checks the READ_SMS permission on every onStart. If it is already granted,
 * the subclass's registerSmsObserver runs. Otherwise the permission is requested, unless the
 * system says a rationale should be shown, in which case nothing is done for this start.
 */
package com.base;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class ReadSmsCheckActivity extends BaseActivity {

    private static final int REQUEST_CODE_READ_SMS = 122;

    private ReadSmsCheckActivity activity;

    @Override
    protected void onStart() {
        super.onStart();
        // The field must be set before requestReadSmsPermissions reads it below.
        activity = this;
        requestReadSmsPermissions();
    }

    /**
     * The annotation lets EasyPermissions call this method again for request code 122 after the
     * permission is granted.
     */
    @AfterPermissionGranted(REQUEST_CODE_READ_SMS)
    private void requestReadSmsPermissions() {
        String[] perms = {Manifest.permission.READ_SMS};
        if (!EasyPermissions.hasPermissions(activity, perms)) {
            if (!ActivityCompat
                    .shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_SMS)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_SMS},
                        REQUEST_CODE_READ_SMS);
            }
        } else {
            // This runs on every onStart while the permission is held, so registerSmsObserver can
            // be called many times over the activity's life.
            registerSmsObserver();
        }
    }

    protected abstract void registerSmsObserver();

}
