/*
 * Broadcasts straight to AlarmReceiver twice, draining the main looper each time, and checks the
 * toast and the one notification's title, text, icon, auto-cancel flag and tap target. The second
 * alarm must replace the first notification, not add another.
 */
package com.sollarel.lifeleadership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void alarmToastsAndPostsOneNotificationOpeningSplashscreen() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        // Broadcast delivery is queued on the main looper; idling it runs onReceive before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Time's Up!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(nm).size());
        // The notification was posted with id 1, and the shadow looks it up by that id.
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("Parking Timer", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Time is Up..", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.ic_launcher, n.icon);
        // FLAG_AUTO_CANCEL means a tap on the notification also dismisses it.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The shadow exposes the Intent wrapped in the PendingIntent, so the activity class it
        // opens can be checked.
        ShadowPendingIntent tap = shadowOf(n.contentIntent);
        assertTrue(tap.isActivityIntent());
        assertEquals(Splashscreen.class.getName(), tap.getSavedIntent().getComponent().getClassName());

        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The second alarm reuses id 1, so the count stays at one instead of becoming two.
        assertEquals(1, shadowOf(nm).size());
    }
}
