/*
 * Shows one sound item per page from lists passed in the launching Intent, and lets the user page
 * through them with next and previous buttons or a thumbnail spinner. A toggle button plays or
 * stops the matching raw sound. Each "arr" entry is a file name ending in .png. Stripping .png
 * gives the names of the full drawable and the raw sound, and replacing it with "min" gives the
 * spinner thumbnail. The 1-based aktifSayfa is the page index shared by every navigation path.
 * Banner and interstitial ads come from the Facebook ads SDK first, falling back to Google Mobile
 * Ads when the Facebook request reports an error.
 */
package com.evnera.carsoundsenginesounds;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class SilahSecActivity extends AppCompatActivity implements InterstitialAdListener {
    /**
     * File names from the "arr" extra, each expected to end in ".png"; index i is page i+1. It
     * must be non-empty, since onCreate reads element 0.
     */
    ArrayList arr;
    /**
     * Thumbnail drawable ids built in onCreate, parallel to arr; getIdentifier yields 0 for a name
     * with no matching drawable.
     */
    ArrayList arrResim;
    /**
     * Display titles from the "name" extra, read by the same index as arr.
     */
    ArrayList name;
    ArrayList spinnerTitles;
    ArrayList spinnerImages;
    ImageView enginestart;
    ImageView imageViewSilah1;
    TextView textViewSilah1;
    Handler handler;
    Handler handler2;
    /**
     * Current page, kept in 1..toplamsayfa; every lookup into arr and name subtracts 1.
     */
    int aktifSayfa = 1;
    int toplamsayfa;
    Spinner mSpinner;
    private com.facebook.ads.InterstitialAd interstitialAd;
    static InterstitialAd mInterstitialAd;
    /**
     * Set on the first touch and never cleared, so spinner selection events fired before any user
     * input, such as the one on attaching the adapter, are ignored.
     */
    private boolean isUserInteracting;
    TextView sayfaTxt;
    AdView mAdView;
    long adDelay = 100;
    long adDelay2 = 100;
    /**
     * Raw resource id for the sound of the shown page, recomputed each time playback starts.
     */
    int sesId;
    /**
     * True while the toggle shows the playing state; cleared on stop, on page change and when
     * playback completes.
     */
    boolean motorAktif = false;
    /**
     * After stopPlaying this still refers to the released player, so a later stop or release on it
     * goes through the try/catch blocks.
     */
    private MediaPlayer mplayer;
    /**
     * Posted in onCreate after adDelay2 (100 ms) to start the Facebook interstitial request.
     */
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            loadInterstitialAd();
        }
    };
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silah_sec);
        Bundle extras = getIntent().getExtras();
        // Assumes the Intent carries extras with both "arr" and "name" as lists.
        arr = (ArrayList) extras.get("arr");

        name = (ArrayList) extras.get("name");

        enginestart = findViewById(R.id.enginestart);
        imageViewSilah1 = findViewById(R.id.ilkSilah);
        ImageView imageViewSilah2 = findViewById(R.id.ikinciSilah);
        textViewSilah1 = findViewById(R.id.ilkSilahTxt);
        TextView textViewSilah2 = findViewById(R.id.ikinciSilahTxt);

        ImageView next = findViewById(R.id.next);
        ImageView previous = findViewById(R.id.pre);

        sayfaTxt = findViewById(R.id.sayfaTxt);
        // Shows the position as current/total, for example "1/12" for a 12-item list.
        sayfaTxt.setText(aktifSayfa + "/" + arr.size());

        arrResim = new ArrayList<Integer>();
        for (Object silahPng : arr) {
            // For example "car.png" becomes "carmin", the thumbnail drawable name.
            String img = ((String) silahPng).replace(".png", "min");
            int resId = getResources().getIdentifier(img, "drawable", getPackageName());
            arrResim.add(resId);
        }
        // СПИНЕР
        mSpinner = findViewById(R.id.spinnerImg);
        spinnerTitles = name;
        spinnerImages = arrResim;
        CustomAdapter spinnerAdapter = new CustomAdapter(this, spinnerTitles, spinnerImages);
        mSpinner.setAdapter(spinnerAdapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (isUserInteracting) {
                    // As with paging, the sound of the item left behind is stopped.
                    enginestart.setImageResource(R.drawable.enginestop);
                    motorAktif = false;
                    stopPlaying(mplayer);
                    String img = (String) arr.get(position);
                    String resimIsim = img.replace(".png", "");
                    int resId = getResources().getIdentifier(resimIsim, "drawable", getPackageName());
                    imageViewSilah1.setImageResource(resId);
                    textViewSilah1.setText((String) name.get(position));
                    // Spinner positions are 0-based and pages 1-based, so position 2 becomes page
                    // 3 and the counter reads "3/n".
                    aktifSayfa = position+1;
                    sayfaTxt.setText(aktifSayfa + "/" + arr.size());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // do nothing
            }
        });
        // Fills the first page directly, because the initial spinner callback is skipped while
        // isUserInteracting is false.
        String img = (String) arr.get(0);
        String resimIsim = img.replace(".png", "");
        int resId = getResources().getIdentifier(resimIsim, "drawable", getPackageName());
        imageViewSilah1.setImageResource(resId);
        textViewSilah1.setText((String) name.get(0));

        // Starts with the sound of the first item; the engine button recomputes it from the
        // current page before playing.
        sesId = silahSesiIdGetir((String) arr.get(0));

        // Upper bound for sonrakiSilah; it equals arr.size().
        toplamsayfa = arr.size();

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enginestart.setImageResource(R.drawable.enginestop);
                motorAktif = false;
                stopPlaying(mplayer);
                // Playback is stopped before paging so the old sound does not keep running under
                // the new item.
                sonrakiSilah();
            }
        });

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enginestart.setImageResource(R.drawable.enginestop);
                motorAktif = false;
                stopPlaying(mplayer);
                oncekiSilah();
            }
        });

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops and releases the player before closing, mirroring onBackPressed.
                if (mplayer != null) {
                    try {
                        mplayer.stop();
                    } catch (Exception e) {
                    }

                    try {
                        mplayer.release();
                    } catch (Exception e) {
                    }
                }
                finish();
            }
        });

        enginestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstraintLayout cons = findViewById(R.id.silahBack);
                // Toggles between starting and stopping; motorAktif decides which branch runs.
                if (!motorAktif) {
                    enginestart.setImageResource(R.drawable.enginestart);
                    motorAktif = true;
                    CountDownTimer count = new CountDownTimer(500, 500) {
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                    count.start();
                    // Looks up the sound for the page shown now, so after paging to page 3 it
                    // plays the raw resource named after arr.get(2).
                    sesId = silahSesiIdGetir((String) arr.get(aktifSayfa-1));
                    atesSesiCal();
                } else {
                    enginestart.setImageResource(R.drawable.enginestop);
                    motorAktif = false;
                    stopPlaying(mplayer);
                }
            }
        });


        // FACEBOOK REKLAM
        handler = new Handler();
        // Delays the interstitial request by adDelay2 milliseconds after the screen is built.
        handler.postDelayed(runnable2, adDelay2);
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, "YOUR_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // Set a listener to know if the ad failed to load, in our case (here on error), we can just use the default AdMob
        // ad.


        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // When the Facebook banner fails, its container is hidden and the Google banner
                // view in the layout is shown and loaded instead.
                adContainer.setVisibility(View.GONE);
                mAdView = findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);
                // Request for ads.
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });


        // Request an ad
        adView.loadAd();
        // REKLAM SONU

    }


    private void oncekiSilah() {
        // Refuses to go below page 1: on page 1, 1-1 is 0, so nothing changes.
        if ((aktifSayfa-1) > 0) {
            aktifSayfa = aktifSayfa - 1;
            String img = (String) arr.get(aktifSayfa-1);
            String resimIsim = img.replace(".png", "");
            int resId = getResources().getIdentifier(resimIsim, "drawable", getPackageName());
            imageViewSilah1.setImageResource(resId);
            textViewSilah1.setText((String) name.get(aktifSayfa-1));
            // Keeps the spinner in step with the buttons; once the user has interacted, this fires
            // onItemSelected, which redraws the same page.
            mSpinner.setSelection(aktifSayfa-1);
            sayfaTxt.setText(aktifSayfa + "/" + arr.size());
        }
    }

    private void sonrakiSilah() {
        // Refuses to go past the last page: on page toplamsayfa the check fails and nothing
        // changes.
        if ((aktifSayfa+1) <= toplamsayfa) {
            aktifSayfa = aktifSayfa + 1;
            String img = (String) arr.get(aktifSayfa-1);
            String resimIsim = img.replace(".png", "");
            int resId = getResources().getIdentifier(resimIsim, "drawable", getPackageName());
            imageViewSilah1.setImageResource(resId);
            textViewSilah1.setText((String) name.get(aktifSayfa-1));
            mSpinner.setSelection(aktifSayfa-1);
            sayfaTxt.setText(aktifSayfa + "/" + arr.size());
        }
    }

    /**
     * The activity is its own listener, so a load error lands in onError, which falls back to the
     * Google interstitial.
     */
    private void loadInterstitialAd() {
        // Create the interstitial
        interstitialAd = new com.facebook.ads.InterstitialAd(SilahSecActivity.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(SilahSecActivity.this);
        interstitialAd.loadAd();
    }

    private void loadAd() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void atesSesiCal() {
        islemYap(sesId);
    }

    boolean isPlaying = false;

    private void islemYap(int id) {
        // Releasing the previous player first keeps only one sound playing at a time.
        stopPlaying(mplayer); // Stop the currently playing sound effect, if any
        // create returns an already prepared player, so start can follow at once.
        mplayer = MediaPlayer.create(this, id);
        mplayer.start();
        // On natural completion the toggle returns to the stopped icon and state, so the next tap
        // starts playback again.
        mplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                isPlaying = false;
                enginestart.setImageResource(R.drawable.enginestop);
                motorAktif = false;
            }
        });
        isPlaying = true;
    }

    /**
     * Stop and release each have their own try, so release still runs when stop throws, as it can
     * for a player not in a playable state.
     */
    private void stopPlaying(MediaPlayer p) {
        if (p != null) {
            try {
                p.stop();
            } catch (Exception e) {
            }

            try {
                p.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * For example "car.png" maps to the raw resource "car"; getIdentifier returns 0 if there is
     * none.
     */
    private int silahSesiIdGetir(String silahPng) {
        String sesIsim = silahPng.replace(".png", ""); // Extract the file name without extension
        return getResources().getIdentifier(sesIsim, "raw", getPackageName()); // Get the resource ID of the raw sound
    }

    /**
     * Called by the framework on any touch or key input; this is what enables the spinner
     * listener.
     */
    public void onUserInteraction() {
        super.onUserInteraction();
        isUserInteracting = true;
    }

    /**
     * System back path: stops and releases the player so the sound does not outlive the screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if (mplayer != null) {
            try {
                mplayer.stop();
            } catch (Exception e) {
            }

            try {
                mplayer.release();
            } catch (Exception e) {
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen goes without Back, as on rotation.
        stopPlaying(mplayer);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    /**
     * Facebook interstitial failed to load, so the Google interstitial is requested instead.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        showInterstitialAd();

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Builds a Google interstitial with the unit id from resources and shows it from onAdLoaded as
     * soon as the request succeeds.
     */
    private void showInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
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
                super.onAdClosed();
            }

            @Override
            // Called when the ad is opened.
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.

            }
        });
    }

    /**
     * Static because mInterstitialAd is a static field; show is only called when isLoaded reports
     * true.
     */
    private static void showInterstitial() {
        // Show the Interstitial Ad if it is loaded.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
