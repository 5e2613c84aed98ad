/*
 * Shows one static layout on top of BaseActivity; the tests use this screen to drive
 * BaseActivity's shared helpers.
 */
package com.sollarel.lifeleadership;

import android.os.Bundle;

/**
 * The launcher screen, also opened by AlarmReceiver's notification. It shows the launcher icon and
 * the app name.
 */
public class Splashscreen extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
    }
}
