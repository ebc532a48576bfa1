/*
 * Shows a start screen that loads an Audience Network banner and interstitial, and the
 * interstitial's listener shows it as soon as it loads. A listener on the "Admin" node of the
 * Firebase Realtime Database reads its "Turn" child and shows the start button only when that
 * value is "ON". Pressing the button opens Second and asks the interstitial to load again.
 * onDestroy releases both ads and detaches the database listener, and leaving by back needs two
 * presses within two seconds.
 */
package com.jalsania.cartoon.channel.com;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MainActivity extends AppCompatActivity {

    /**
     * Its visibility is set by the database listener, and clicking it starts Second.
     */
    private Button button;

    private InterstitialAd interstitialAd;
    private AdView adView;
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Time in milliseconds of the last back press that did not exit. It starts at 0, so the first
     * press can only show the toast.
     */
    private long  backpressTime;
    /**
     * Last "Turn" value read from the database as a string, or null when that child is missing.
     */
    String Turn;
    private DatabaseReference adminRef;
    /**
     * Kept with adminRef so onDestroy can remove the same listener instance that CheckAppSwitch
     * added.
     */
    private ValueEventListener switchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toast.makeText(this,"Please Wait ",Toast.LENGTH_SHORT).show();
        button = findViewById(R.id.btn);

       // BannerAd
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner is placed in the container before loading, so it fills the reserved area once
        // loaded.
        adContainer.addView(adView);
        adView.loadAd();


        //InterstitialAd
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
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

            // Any successful load shows the ad at once, including the loads started later by the
            // button.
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

        // The listener is supplied only through this load config.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());



        //Check switching value
        CheckAppSwitch();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MainActivity.this,Second.class);
                startActivity(intent);
                // Asks for another interstitial load after Second has been started.
                interstitialAd.loadAd();

            }
        });




    }



    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adminRef != null) {
            // Detaching stops data callbacks from reaching a button that belongs to a destroyed
            // activity.
            adminRef.removeEventListener(switchListener);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms
        // passes the check (12000 > 11500) and exits. A press at 12500 ms fails it, shows the
        // toast again and stores 12500.
        if (backpressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        } else {
            Toast.makeText(getBaseContext(), "Press back again to exet", Toast.LENGTH_SHORT).show();
        }
        backpressTime = System.currentTimeMillis();
    }

    // Checking for application switching value
    private void CheckAppSwitch() {
        // My Database reference
        adminRef = FirebaseDatabase.getInstance().getReference().child("Admin");
        switchListener = adminRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Object turnValue = dataSnapshot.child("Turn").getValue();
                Turn = turnValue != null ? turnValue.toString() : null;
                if (Turn != null) {
                    // matches treats "ON" as a regex that must cover the whole string, so only
                    // exactly "ON" shows the button. Values such as "on" or " ON" hide it, and a
                    // null value leaves the visibility unchanged.
                    if (Turn.matches("ON")) {
                        button.setVisibility(View.VISIBLE);

                    } else {
                        button.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On cancellation the error is only logged, and the button keeps whatever
                // visibility it had.
                Log.e(TAG, "App switch could not be read: " + databaseError.getMessage());
            }
        });
    }
}
