/*
 * Sends the same usage counter twice, then polls the Parse server over REST until this
 * installation's record shows 2 or ten seconds pass. Polling is needed because the saves finish in
 * the background. Between polls it idles the main looper so callbacks posted there can run.
 */
package com.sollarel.lifeleadership;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.parse.ParseInstallation;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Needs the Parse server that server/parse-server.sh starts (its master key is read here). */
@RunWith(RobolectricTestRunner.class)
public class UsageActivityTest {

    @Test
    public void usageCounterReachesTheServer() throws Exception {
        BaseActivity.sendUsageActivity("splash_opened");
        // Two calls must add up to 2 on the server, not overwrite each other.
        BaseActivity.sendUsageActivity("splash_opened");

        String installationId = ParseInstallation.getCurrentInstallation().getInstallationId();
        long deadline = System.currentTimeMillis() + 10000;
        int stored = storedCount(installationId, "splash_opened");
        while (stored < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200);
            stored = storedCount(installationId, "splash_opened");
        }
        assertEquals(2, stored);
    }

    private static int storedCount(String installationId, String counter) throws Exception {
        // The where clause is URL-encoded JSON that restricts the installations query to this
        // device's installation id.
        String where = URLEncoder.encode("{\"installationId\":\"" + installationId + "\"}", "UTF-8");
        HttpURLConnection http = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication()
                .getString(R.string.parse_server_url) + "installations?where=" + where).openConnection();
        http.setRequestProperty("X-Parse-Application-Id", "lifeleadership");
        // Parse's REST API lists installations only with the master key.
        http.setRequestProperty("X-Parse-Master-Key", "lifeleadership-master");
        try (InputStream in = http.getInputStream()) {
            // With \A as delimiter, Scanner returns the whole response body as one token.
            JSONArray results = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .getJSONArray("results");
            // No installation yet counts as 0, and optInt also gives 0 when the counter field is
            // missing.
            return results.length() == 0 ? 0 : results.getJSONObject(0).optInt(counter);
        }
    }
}
