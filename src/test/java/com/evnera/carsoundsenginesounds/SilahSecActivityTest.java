/*
 * Opens SilahSecActivity with the very intent that MainActivity's button builds, then drives its
 * buttons, spinner, key events and lifecycle. Small helpers click a view and idle the main looper,
 * read which resource id an ImageView's drawable came from, check the shown page, and read the
 * private mplayer field. Assertions read each sound through Robolectric's shadow of the
 * MediaPlayer.
 */
package com.evnera.carsoundsenginesounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SilahSecActivityTest {
    /**
     * Kept so the destroy case can walk the same screen through pause, stop and destroy.
     */
    private ActivityController<SilahSecActivity> controller;
    private SilahSecActivity ac;

    /**
     * Also called mid-test to open a fresh screen, which replaces both controller and ac.
     */
    @Before
    public void openFromMainActivity() {
        // The device's part: Robolectric's MediaPlayer needs to be told each sound's length.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The 1000 ms length given above is what lets idleFor(1000) later play a sound to its end.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.sesler).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup() takes the screen through create, start and resume; visible() also makes its
        // window visible.
        controller = Robolectric.buildActivity(SilahSecActivity.class, intent).setup().visible();
        ac = controller.get();
    }

    private void tap(int id) {
        ac.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before any assertion reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int shownResId(int id) {
        // Fails with a null drawable if the ImageView shows nothing.
        return shadowOf(((ImageView) ac.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void assertPage(int picture, String caption, String page) {
        assertEquals(picture, shownResId(R.id.ilkSilah));
        assertEquals(caption, ((TextView) ac.findViewById(R.id.ilkSilahTxt)).getText().toString());
        assertEquals(page, ((TextView) ac.findViewById(R.id.sayfaTxt)).getText().toString());
    }

    private MediaPlayer player() {
        // Read by reflection because the activity exposes no getter for its player.
        return ReflectionHelpers.getField(ac, "mplayer");
    }

    @Test
    public void opensOnTheFirstItem() {
        // The page text is position/count, here 1 of the 3 items that MainActivity passes.
        assertPage(R.drawable.v8engine, "V8 Engine", "1/3");
    }

    @Test
    public void nextAndPreviousMoveOnePageAndStayPutAtTheEnds() {
        // Previous on page 1 and next on page 3 change nothing: 1 stays 1, then 1→2, 2→3, 3→3, and
        // previous goes 3→2.
        tap(R.id.pre);
        assertPage(R.drawable.v8engine, "V8 Engine", "1/3");
        tap(R.id.next);
        assertPage(R.drawable.turboengine, "Turbo Engine", "2/3");
        tap(R.id.next);
        tap(R.id.next);
        assertPage(R.drawable.dieselengine, "Diesel Engine", "3/3");
        tap(R.id.pre);
        assertPage(R.drawable.turboengine, "Turbo Engine", "2/3");
    }

    @Test
    public void theEngineButtonPlaysThePagesSoundUntilTappedAgainOrItEnds() {
        // Page 2 must play R.raw.turboengine, showing the sound follows the page; the second tap
        // ends the player and restores the stop icon.
        tap(R.id.next);
        tap(R.id.enginestart);
        assertEquals(R.drawable.enginestart, shownResId(R.id.enginestart));
        assertTrue(player().isPlaying());
        assertEquals(R.raw.turboengine, shadowOf(player()).getSourceResId());

        tap(R.id.enginestart);
        assertEquals(R.drawable.enginestop, shownResId(R.id.enginestart));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());

        tap(R.id.enginestart);
        // The third start runs the full 1000 ms, so completion alone must restore the icon and
        // stop playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(R.drawable.enginestop, shownResId(R.id.enginestart));
        assertFalse(player().isPlaying());
    }

    @Test
    public void pagingStopsAPlayingSound() {
        // Moving to another page while playing must end the player and reset the icon.
        tap(R.id.enginestart);
        tap(R.id.next);
        assertEquals(R.drawable.enginestop, shownResId(R.id.enginestart));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
    }

    @Test
    public void theSpinnerListsEveryItemAndPicksOneOnlyOnceTheUserHasInteracted() {
        Spinner spinner = ac.findViewById(R.id.spinnerImg);
        assertEquals(3, spinner.getAdapter().getCount());
        // Row 2 must use the small dieselenginemin thumbnail, not the full picture.
        View row = spinner.getAdapter().getDropDownView(2, null, spinner);
        assertEquals(R.drawable.dieselenginemin, shadowOf(((ImageView) row.findViewById(R.id.spinnerImage)).getDrawable()).getCreatedFromResId());
        assertEquals("Diesel Engine", ((TextView) row.findViewById(R.id.spinnerTitle)).getText().toString());

        // Before onUserInteraction, a selection leaves the page on 1/3; only afterwards does
        // selecting index 1 show page 2.
        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertPage(R.drawable.v8engine, "V8 Engine", "1/3");

        ac.onUserInteraction();
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertPage(R.drawable.turboengine, "Turbo Engine", "2/3");
    }

    @Test
    public void backTheBackKeyAndDestroyingTheScreenStopTheSound() {
        // The back button, the Back key and a plain destroy each must leave the player in END.
        tap(R.id.enginestart);
        tap(R.id.back);
        assertTrue(ac.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());

        openFromMainActivity();
        tap(R.id.enginestart);
        ac.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ac.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ac.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());

        // Rotation or the system destroys the screen without Back.
        openFromMainActivity();
        tap(R.id.enginestart);
        // Destroying without finishing, as on rotation, must still end the sound.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
    }

    @Test
    public void theFacebookAdsFailSoTheAdMobBannerAndInterstitialAreTried() {
        // The static field is cleared first, so a non-null value afterwards can come only from
        // this screen.
        SilahSecActivity.mInterstitialAd = null;
        // Waiting adDelay2 lets the posted Facebook banner and interstitial errors run, after
        // which the banner container is gone, the AdMob banner is visible and an AdMob
        // interstitial exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ac.adDelay2));
        assertEquals(View.GONE, ac.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.VISIBLE, ac.findViewById(R.id.adView).getVisibility());
        assertNotNull(SilahSecActivity.mInterstitialAd);
    }
}
