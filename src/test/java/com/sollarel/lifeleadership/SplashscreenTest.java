/*
 * Starts the splash screen and checks its name text, and that its icon bitmap was decoded from the
 * launcher mipmap.
 */
package com.sollarel.lifeleadership;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    @Test
    public void startShowsAppNameAndLauncherIcon() {
        Splashscreen splash = Robolectric.setupActivity(Splashscreen.class);

        assertEquals("Life Leadership", ((TextView) splash.findViewById(R.id.splash_name)).getText().toString());
        BitmapDrawable icon = (BitmapDrawable) ((ImageView) splash.findViewById(R.id.splash_icon)).getDrawable();
        // Robolectric records the resource id a bitmap was created from, so resource ids are
        // compared instead of pixels.
        assertEquals(R.mipmap.ic_launcher, shadowOf(icon.getBitmap()).getCreatedFromResId());
    }
}
