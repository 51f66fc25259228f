/*
 * Checks both ways Splash hands over to MainActivity and finishes. In the first, the main looper
 * runs the posted ad-load errors. In the second, the interstitial dismissal callback is called
 * directly before those errors have run.
 */
package com.evnera.carsoundsenginesounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void whenNeitherAdFillsSplashOpensMainActivityAndFinishes() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Idling runs the onError callbacks that the ad loads posted, which is what moves Splash
        // on.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dismissingTheFacebookAdOpensMainActivity() {
        // Created only: the ad callbacks that the looper holds have not run yet.
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        // Not finishing yet, so any finishing seen below comes from the dismissal call alone.
        assertFalse(splash.isFinishing());

        // Called directly with a null ad, while the posted error callbacks are still queued.
        splash.onInterstitialDismissed(null);

        // Dismissal alone must start MainActivity and finish Splash.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
