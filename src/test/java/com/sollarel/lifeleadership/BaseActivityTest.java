/*
 * Exercises BaseActivity's helpers through a live Splashscreen: handler messages that show and
 * hide the progress and buffering dialogs, preference storage, connectivity checks, toasts,
 * resource lookup, screen metrics, device id and logging. Each test gets a fresh screen from
 * setUp. Handler tests post a message and then drain the main looper, so the handler has run
 * before anything is asserted.
 */
package com.sollarel.lifeleadership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private Splashscreen screen;

    @Before
    public void setUp() {
        // setupActivity runs create, start and resume, so the layout and updateHandler exist
        // before each test.
        screen = Robolectric.setupActivity(Splashscreen.class);
    }

    /**
     * Idling the main looper makes handleMessage run before the caller asserts.
     */
    private void send(int what, Object obj) {
        screen.updateHandler.obtainMessage(what, obj).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void handlerDrivesDialogsAndErrorToast() {
        // Both dialogs must be built before the handler can show them; the app_name string becomes
        // the progress dialog's first message.
        screen.buildProgressDialog(R.string.app_name);
        screen.buildBufferingDialog(R.string.app_name);

        send(BaseActivity.ONDIALOG_STARTED, null);
        assertTrue(screen.getProcessDialogVisiblity());
        assertEquals("Life Leadership", shadowOf(screen.mProgressDialog).getMessage().toString());
        // 101 has no named constant here; such a message replaces the progress dialog's text with
        // obj.
        send(101, "Loading 2 of 5");
        assertEquals("Loading 2 of 5", shadowOf(screen.mProgressDialog).getMessage().toString());
        send(BaseActivity.ONDIALOG_COMPLETED, null);
        assertFalse(screen.getProcessDialogVisiblity());

        send(BaseActivity.ONLOAD_STARTED, null);
        assertTrue(screen.getBufferingDialogVisiblity());
        send(BaseActivity.ONLOAD_COMPLETED, null);
        assertFalse(screen.getBufferingDialogVisiblity());

        send(BaseActivity.ONLOAD_STARTED, null);
        // An error while buffering hides the buffering dialog and shows the network-error toast.
        send(BaseActivity.ONLOAD_ERROR, null);
        assertFalse(screen.getBufferingDialogVisiblity());
        assertEquals("Network Error.Please Check your internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyDropsQueuedHandlerMessages() {
        ActivityController<Splashscreen> controller = Robolectric.buildActivity(Splashscreen.class).setup();
        // Prepares what ONSHOW_MSG would display and queues it, then destroys the activity before
        // the looper runs. No toast afterwards means destruction removed the pending message.
        controller.get().setCroutonStyle("late", "alert");
        controller.get().updateHandler.obtainMessage(BaseActivity.ONSHOW_MSG).sendToTarget();
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void preferencesStoreValuesAndDefaultUnknownKeys() {
        // putPreferenceStringValue is static and takes a context; getPreferenceValue returns the
        // given default for a key never written.
        BaseActivity.putPreferenceStringValue(screen, "station", "North");
        assertEquals("North", screen.getPreferenceValue("station", "none"));
        assertEquals("none", screen.getPreferenceValue("unknown", "none"));
    }

    @Test
    public void isOnlineNeedsAConnectedActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only a CONNECTED active network counts as online; a disconnected network, or no active
        // network at all, gives false.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        assertTrue(screen.isOnline(screen));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false));
        assertFalse(screen.isOnline(screen));

        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(screen.isOnline(screen));
    }

    @Test
    public void showToastOnlyForBottomOrCenter() {
        screen.showToast("below", "bottom");
        assertEquals("below", ShadowToast.getTextOfLatestToast());

        screen.showToast("middle", "center");
        assertEquals("middle", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());

        // Any other position shows nothing, so the count stays at two from the bottom and center
        // calls.
        screen.showToast("nowhere", "top");
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void stringResourceByName() {
        assertEquals("Life Leadership", screen.getStringResourceByName(screen, "app_name"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void screenSizeAndScale() {
        // 360x640 dp at xxhdpi is 1080x1920 px; sqrt(1080² + 1920²) / 480 ≈ 2203 / 480 ≈ 4.59, and
        // 200 equals 1080 / 540 × 100.
        assertEquals(4.59, screen.tabletSize(screen), 0.01);
        assertEquals(200, screen.getScale(540));
    }

    @Test
    public void deviceIdFromTelephony() {
        TelephonyManager tm = (TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow supplies the id that getDeviceId must return unchanged.
        shadowOf(tm).setDeviceId("356938035643809");
        assertEquals("356938035643809", BaseActivity.getDeviceId(screen));
    }

    @Test
    public void loggerWritesKeyToDebugLog() {
        screen.logger("audio started");
        // The log tag is the concrete class's simple name, so Splashscreen, not BaseActivity.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Splashscreen").get(0);
        assertEquals(Log.DEBUG, item.type);
        assertEquals("audio started", item.msg);
    }
}
