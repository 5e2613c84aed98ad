/*
 * Test Application that readies Parse and permissions before the app's own startup.
 */
package com.sollarel.lifeleadership;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.parse.ParseTestState;

/**
 * The tests' Application: the app's own, after resetting Parse and granting the permissions the
 * manifest asks for, as a device does at install for targetSdkVersion 22.
 */
public class TestLifeLeadershipApplication extends LifeLeadershipApplication {

    @Override
    public void onCreate() {
        // Must come before super.onCreate, which initializes Parse again; Parse's static state
        // survives from the previous test.
        ParseTestState.reset();
        try {
            // Grants every permission the manifest requests, read through GET_PERMISSIONS.
            shadowOf(this).grantPermissions(getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
