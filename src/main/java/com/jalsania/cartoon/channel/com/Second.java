/*
 * Shows a grid of twenty images, and each one opens play_videow with its own fixed "videoId"
 * string in the extras. An interstitial is created and loaded in onCreate, and its listener shows
 * it the moment it loads. Every image click and each back press call loadAd again before leaving.
 * The activity is its own click listener, so a single onClick serves all twenty images and tells
 * them apart by the clicked view's id.
 */
package com.jalsania.cartoon.channel.com;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Implementing View.OnClickListener lets onCreate pass this to every image.
 */
public class Second extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each field is filled once in onCreate after setContentView. Each one needs a matching
     * R.id.imageN in activity_second, otherwise findViewById returns null and the
     * setOnClickListener call below throws.
     */
    private ImageView imageViews1, imageViews2, imageViews3, imageViews4, imageViews5, imageViews6, imageViews7, imageViews8, imageViews9, imageViews10, imageViews11, imageViews12, imageViews13, imageViews14, imageViews15, imageViews16, imageViews17, imageViews18, imageViews19, imageViews20;
    /**
     * Created in onCreate and used again by onClick and onBackPressed, which both rely on onCreate
     * having run first.
     */
    private InterstitialAd interstitialAd;
    private static final String TAG = Second.class.getSimpleName();
    private long  backpressTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



       // Fan Network
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // The interstitial needs no view, so it is built and loaded before the layout is inflated.
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");



            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Shows the ad as soon as it loads, whether the load was started by onCreate, a click
            // or a back press.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // This is the only place the listener is attached, through the load config.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());

        // This must run before the twenty findViewById calls below, which search this layout.
        setContentView(R.layout.activity_second);
        imageViews1 = findViewById(R.id.image1);
        imageViews2 = findViewById(R.id.image2);
        imageViews3 = findViewById(R.id.image3);
        imageViews4 = findViewById(R.id.image4);
        imageViews5 = findViewById(R.id.image5);
        imageViews6 = findViewById(R.id.image6);
        imageViews7 = findViewById(R.id.image7);
        imageViews8 = findViewById(R.id.image8);
        imageViews9 = findViewById(R.id.image9);
        imageViews10 = findViewById(R.id.image10);
        imageViews11 = findViewById(R.id.image11);
        imageViews12 = findViewById(R.id.image12);
        imageViews13 = findViewById(R.id.image13);
        imageViews14 = findViewById(R.id.image14);
        imageViews15 = findViewById(R.id.image15);
        imageViews16 = findViewById(R.id.image16);
        imageViews17 = findViewById(R.id.image17);
        imageViews18 = findViewById(R.id.image18);
        imageViews19 = findViewById(R.id.image19);
        imageViews20 = findViewById(R.id.image20);

        // All twenty images share the onClick below.
        imageViews1.setOnClickListener(this);
        imageViews2.setOnClickListener(this);
        imageViews3.setOnClickListener(this);
        imageViews4.setOnClickListener(this);
        imageViews5.setOnClickListener(this);
        imageViews6.setOnClickListener(this);
        imageViews7.setOnClickListener(this);
        imageViews8.setOnClickListener(this);
        imageViews9.setOnClickListener(this);
        imageViews10.setOnClickListener(this);
        imageViews11.setOnClickListener(this);
        imageViews12.setOnClickListener(this);
        imageViews13.setOnClickListener(this);
        imageViews14.setOnClickListener(this);
        imageViews15.setOnClickListener(this);
        imageViews16.setOnClickListener(this);
        imageViews17.setOnClickListener(this);
        imageViews18.setOnClickListener(this);
        imageViews19.setOnClickListener(this);
        // After this line a tap on any of the twenty images reaches onClick.
        imageViews20.setOnClickListener(this);


    }


    /**
     * Compares the clicked view's id with image1 through image20 in order, and the first match
     * runs. A view with any other id does nothing. Each branch requests an interstitial load, then
     * starts play_videow with a single "videoId" extra.
     */
    @Override
    public void onClick(View v) {

        // The ad load is started before the new activity, so its listener may show the ad over the
        // player.
        if (v.getId() == R.id.image1) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            // "videoId" is the only key in the bundle, and the receiving activity gets the string
            // unchanged.
            bundle.putString("videoId", "clDPCXqFw-E");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image2) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "LP8I2Mb_fTU");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image3) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            // Same steps as the image1 branch, and only the string differs.
            bundle.putString("videoId", "ozEX-p3uOoc");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image4) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "LhaCWTTTXXE");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image5) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "c2AckrcGPQQ");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image6) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            // Same pattern: load, build intent, attach id, start.
            bundle.putString("videoId", "NNpL0MISftw");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image7) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "QDXR7rY-4HQ");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image8) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "E-pS215MsuI");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image9) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "ekQ50dxRjYA");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image10) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "dsjTHQ14SOA");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image11) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            // A leading hyphen is part of the value, and it is stored as a plain string with no
            // parsing.
            bundle.putString("videoId", "-6fD7sE-WlM");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image12) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "D7TBhvsuAkQ");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image13) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "1u-kNLBCTDw");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image14) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "pe4-g6cz5zA");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image15) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            // Passed as-is, like the other id strings.
            bundle.putString("videoId", "-d5EyNYs23Q");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image16) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "oRcGq8Y1fwA");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image17) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "lv2q17_dCKI");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image18) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "yYAHrMqkdHE");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image19) {
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", "y-uYVYG9rDg");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.image20) {
            // The last branch, so a view id that matches none of the images falls through with no
            // action.
            interstitialAd.loadAd();
            Intent intent = new Intent(Second.this, play_videow.class);
            Bundle bundle = new Bundle();
            // Changing any of these strings changes only which value play_videow receives.
            bundle.putString("videoId", "TxELkNiJgTI");
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    /**
     * Requests an interstitial load, then lets the default handling finish the activity. Unlike
     * MainActivity, a single press is enough to leave.
     */
    @Override
    public void onBackPressed() {
        // The load starts before super finishes the activity, so the ad's listener callbacks can
        // still fire afterward.
        interstitialAd.loadAd();
        super.onBackPressed();
    }

}
