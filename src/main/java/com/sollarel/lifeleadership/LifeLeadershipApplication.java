/*
 * Sets up the Parse client in Application.onCreate, which runs before any activity, so every later
 * Parse save finds it configured against the server URL from resources.
 */
package com.sollarel.lifeleadership;

import android.app.Application;

import com.parse.Parse;

/**
 * Initialises Parse, where BaseActivity.sendUsageActivity saves its usage counts. Parse reads the
 * application id and client key from the manifest's meta-data; the server URL is the
 * parse_server_url string resource.
 */
public class LifeLeadershipApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(new Parse.Configuration.Builder(this)
                .server(getString(R.string.parse_server_url))
                .build());
    }
}
