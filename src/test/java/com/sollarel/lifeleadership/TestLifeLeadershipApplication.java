package com.sollarel.lifeleadership;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * The tests' Application: grants the permissions the manifest asks for, as a device does at
 * install for targetSdkVersion 22.
 */
public class TestLifeLeadershipApplication extends Application {

    @Override
    public void onCreate() {
        try {
            shadowOf(this).grantPermissions(getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
