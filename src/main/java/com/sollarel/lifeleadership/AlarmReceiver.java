/*
 * Handles a delivered broadcast by showing a long toast and posting a notification that plays the
 * default sound and opens Splashscreen when tapped. Each delivery builds a fresh notification and
 * posts it under the same fixed id.
 */
package com.sollarel.lifeleadership;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Every delivery posts under this id, so a new notification replaces any earlier one still
     * showing instead of adding a second.
     */
    private static final int MY_NOTIFICATION_ID = 1;
    Notification myNotification;
    private final String myBlog = "http://blog.example/";
    NotificationManager notificationManager;

    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Toast.makeText(context, "Time's Up!", Toast.LENGTH_LONG).show();

        // PendingIntent that will start a new Activity
        Intent myIntent = new Intent(context, Splashscreen.class);
        // The PendingIntent lets the notification, not this receiver, start Splashscreen later
        // when the user taps it.
        PendingIntent pendingIntent
                = PendingIntent.getActivity(context,
                0, myIntent,
                Intent.FLAG_ACTIVITY_NEW_TASK);

        // Auto-cancel removes the notification once it is tapped. DEFAULT_SOUND plays the system
        // sound without the default vibration or lights.
        myNotification = new NotificationCompat.Builder(context)
                .setContentTitle("Parking Timer")
                .setContentText("Time is Up..")
                .setTicker("Parking Timer Notification!")
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();

        notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(MY_NOTIFICATION_ID, myNotification);

    }

}
