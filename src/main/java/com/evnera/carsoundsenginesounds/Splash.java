package com.evnera.carsoundsenginesounds;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Splash with no layout of its own. It opens MainActivity only from ad callbacks: after a Facebook
 * ad is dismissed, after an AdMob ad closes, or when the AdMob fallback fails.
 */
public class Splash extends AppCompatActivity implements InterstitialAdListener {
    public static Activity ac;
    SharedPreferences sharedPref;
    private com.facebook.ads.InterstitialAd interstitialAd;
    static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static reference used by the ad callbacks to start MainActivity and finish this screen.
        ac = this;
        sharedPref = getApplicationContext().getSharedPreferences(
                "my", MODE_PRIVATE);

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        loadInterstitialAd();


    }

    private void loadInterstitialAd() {
        // Create the interstitial
        interstitialAd = new com.facebook.ads.InterstitialAd(Splash.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(Splash.this);
        interstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // When the Facebook ad fails, an AdMob interstitial is tried instead.
        showInterstitialAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the Facebook ad as soon as it has loaded.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(ac, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ac.startActivity(intent);
        // Finishing the splash keeps Back from returning to it.
        ac.finish();

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    private void showInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(ac.getString(R.string.interstitial_full_screen));
        final AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            // Called when an ad is loaded. Here it shows the ad.
            public void onAdLoaded() {
                showInterstitial();
            }

            @Override
            // Called when an ad fails to load.
            public void onAdFailedToLoad(int errorCode) {
                // When both networks fail, the app still moves on so the user is not left on the
                // splash.
                Intent intent = new Intent(ac, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ac.startActivity(intent);
                ac.finish();
            }

            @Override
            // Called when an ad is clicked and going to start a new Activity that will
            // leave the application (e.g. breaking out to the Browser or Maps
            // application).
            public void onAdLeftApplication() {
            }

            @Override
            // Called when the Interstitial Ad is closed.
            public void onAdClosed() {
                // Closing the AdMob ad leads to the same screen as dismissing the Facebook one.
                super.onAdClosed();
                Intent intent = new Intent(ac, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ac.startActivity(intent);
                ac.finish();
            }

            @Override
            // Called when the ad is opened.
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.

            }
        });
    }

    private static void showInterstitial() {
        // Show the Interstitial Ad if it is loaded.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
