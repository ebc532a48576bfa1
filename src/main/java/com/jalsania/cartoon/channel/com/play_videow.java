/*
 * Plays YouTube videos in a full-screen activity. The video id from the launching intent starts
 * once the embedded player reports ready, and tapping any of twenty image views cues and plays
 * that view's fixed video id in the same player. A Facebook interstitial ad is loaded at start, on
 * each handled tap and on back, and the ad listener shows an ad as soon as a load succeeds. The
 * system bars stay hidden through a focus callback and a visibility listener, both using the flag
 * set from hideSystemBars. Taps do nothing, and the full-screen listener is not installed, until
 * the player's ready callback has run.
 */
package com.jalsania.cartoon.channel.com;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

public class play_videow extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag taken from the class's simple name, used by every ad callback below.
     */
    private  static final String TAG = play_videow.class.getSimpleName();
    /**
     * Created once in onCreate, then reused for each later load request from onClick and
     * onBackPressed.
     */
    private InterstitialAd interstitialAd;
    /**
     * Read by addFullScreenListenerToPlayer and onClick, both of which depend on onReady having
     * already run.
     */
    private YouTubePlayer YTPlayer;
    /**
     * Set in onCreate, before the window can gain focus, so onWindowFocusChanged can use it
     * without a null check.
     */
    private View decorView;
    private YouTubePlayerView youTubePlayerView;
    /**
     * Twenty thumbnails. Each one has this activity as its click listener, and onClick tells them
     * apart by view id.
     */
    private ImageView imageViews1,imageViews2,imageViews3,imageViews4,imageViews5,imageViews6,imageViews7,imageViews8,imageViews9,imageViews10,imageViews11,imageViews12,imageViews13,
            imageViews14,imageViews15,imageViews16,imageViews17,imageViews18,imageViews19,imageViews20;
    /**
     * Holds the intent's id until the player is ready, and after that the id of the most recently
     * tapped thumbnail.
     */
    String videoId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature can only be requested before
        // content is added. Otherwise the platform throws.
        setFullScreen();
        setContentView(R.layout.activity_play_videow);
        // Re-hide the system bars whenever they become visible again
        decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {

                // SYSTEM_UI_FLAG_VISIBLE means no hide flags are active, so the bars have come back
                // and are hidden again.
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE)
                    decorView.setSystemUiVisibility(hideSystemBars());
            }
        });
        // Reads the extra under the key "videoId". The value is only used later, when onReady
        // fires.
        videoId = getIntent().getExtras().getString("videoId");
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // Registers the player view as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(youTubePlayerView);

        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // YTPlayer is assigned only here, so it stays null until the player reports ready,
                // and onClick ignores taps until then.
                YTPlayer = youTubePlayer;
                // Loads the intent's video from second 0. The play call that follows starts
                // playback.
                YTPlayer.loadVideo(videoId,0);
                YTPlayer.play();
                // Installed here instead of in onCreate because the UI controller needs the
                // non-null player reference that was just assigned.
                addFullScreenListenerToPlayer();
            }
        });
        interstitialAd = new InterstitialAd(this,"YOUR_PLACEMENT_ID");
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Shows the ad on every successful load this listener receives, so each load
                // request can end in a displayed ad.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // The first load request. Its config is what binds the listener above to the ad.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());

        // Each id from image1 to image20 must exist in activity_play_videow. If one is missing,
        // findViewById returns null and the matching setOnClickListener below throws.
        imageViews1 = findViewById(R.id.image1);
        imageViews2 = findViewById(R.id.image2);
        imageViews3 = findViewById(R.id.image3);
        imageViews4 = findViewById(R.id.image4);
        imageViews5 = findViewById(R.id.image5);
        imageViews6 = findViewById(R.id.image6);
        imageViews7= findViewById(R.id.image7);
        imageViews8= findViewById(R.id.image8);
        imageViews9= findViewById(R.id.image9);
        imageViews10 = findViewById(R.id.image10);
        imageViews11 = findViewById(R.id.image11);
        imageViews12= findViewById(R.id.image12);
        imageViews13= findViewById(R.id.image13);
        imageViews14= findViewById(R.id.image14);
        imageViews15 = findViewById(R.id.image15);
        imageViews16 = findViewById(R.id.image16);
        imageViews17= findViewById(R.id.image17);
        imageViews18= findViewById(R.id.image18);
        imageViews19= findViewById(R.id.image19);
        imageViews20 = findViewById(R.id.image20);

        // One shared listener: a tap on any thumbnail ends up in onClick.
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
        imageViews20.setOnClickListener(this);
    }

    private void setFullScreen() {
        // Removes the title bar from the window.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar at the window level, before the immersive flags are applied later.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void addFullScreenListenerToPlayer() {
        // The library's own controls hold the full-screen button that fires this listener.
        youTubePlayerView.setCustomPlayerUi(new DefaultPlayerUiController(youTubePlayerView, YTPlayer).getRootView());
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                // Locks the activity to landscape and then tells the player view to expand.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                youTubePlayerView.enterFullScreen();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                // Locks the activity back to portrait and then shrinks the player view.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                youTubePlayerView.exitFullScreen();
            }
        });
    }

    /**
     * Re-applies the immersive flags whenever the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only gaining focus re-applies the flags, for example after a dialog or the interstitial
        // closes. Losing focus changes nothing.
        if (hasFocus) {
            decorView.setSystemUiVisibility(hideSystemBars());
        }
    }

    @SuppressLint("InlinedApi")
    private int hideSystemBars() {
        // The three LAYOUT flags lay content out as if the bars were already hidden, so the view
        // does not resize when they toggle. HIDE_NAVIGATION and FULLSCREEN hide the bars, and
        // IMMERSIVE_STICKY lets a swipe show them only for a short time.
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before onReady assigns the player are dropped, without loading an ad.
        if (YTPlayer == null) {
            return;
        }

        // Only the twenty thumbnail ids are matched. A view with any other id falls through and
        // nothing happens.
        switch (v.getId()) {

            // Every case runs the same four steps. For example, tapping image3 requests an ad,
            // sets videoId to that case's id, cues it at second 0 and starts playback.
            case R.id.image1:
                interstitialAd.loadAd();
                videoId = "clDPCXqFw-E";
                // cueVideo loads the video without starting it, so the play call on the next line
                // is what starts it.
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;

            case R.id.image2:
                // Requests a new ad before the video switches. Whether it is shown depends on the
                // load succeeding.
                interstitialAd.loadAd();
                videoId = "LP8I2Mb_fTU";
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;

            case R.id.image3:
                // Same steps as above, with this case's own id.
                interstitialAd.loadAd();
                videoId = "ozEX-p3uOoc";
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;

            case R.id.image4:
                interstitialAd.loadAd();
                videoId = "LhaCWTTTXXE";
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;

            case R.id.image5:
                interstitialAd.loadAd();
                videoId = "c2AckrcGPQQ";
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;
            case R.id.image6:
                interstitialAd.loadAd();
                videoId = "NNpL0MISftw";
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;
            case R.id.image7:
                interstitialAd.loadAd();
                videoId = "QDXR7rY-4HQ";
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;
            case R.id.image8:
                interstitialAd.loadAd();
                videoId = "E-pS215MsuI";
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;
            case R.id.image9:
                interstitialAd.loadAd();
                videoId = "ekQ50dxRjYA";
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;
            case R.id.image10:
                interstitialAd.loadAd();
                videoId = "dsjTHQ14SOA";
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;
            case R.id.image11:
                interstitialAd.loadAd();
                videoId = "-6fD7sE-WlM";
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;
            case R.id.image12:
                interstitialAd.loadAd();
                videoId = "D7TBhvsuAkQ";
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;
            case R.id.image13:
                interstitialAd.loadAd();
                videoId = "1u-kNLBCTDw";
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;
            case R.id.image14:
                interstitialAd.loadAd();
                videoId = "pe4-g6cz5zA";
                YTPlayer.cueVideo(videoId,0);
                YTPlayer.play();
                break;
            case R.id.image15:
                interstitialAd.loadAd();
                videoId = "-d5EyNYs23Q";
                // Same steps as the cases above, with this case's own id.
                YTPlayer.cueVideo(videoId, 0);
                YTPlayer.play();
                break;
            case R.id.image16:
                interstitialAd.loadAd();
                videoId = "oRcGq8Y1fwA";
                YTPlayer.cueVideo(videoId, 0);
                YTPlayer.play();
                break;
            case R.id.image17:
                interstitialAd.loadAd();
                videoId = "lv2q17_dCKI";
                YTPlayer.cueVideo(videoId, 0);
                YTPlayer.play();
                break;
            case R.id.image18:
                interstitialAd.loadAd();
                videoId = "yYAHrMqkdHE";
                YTPlayer.cueVideo(videoId, 0);
                YTPlayer.play();
                break;
            case R.id.image19:
                interstitialAd.loadAd();
                videoId = "y-uYVYG9rDg";
                YTPlayer.cueVideo(videoId, 0);
                YTPlayer.play();
                break;
            case R.id.image20:
                interstitialAd.loadAd();
                videoId = "TxELkNiJgTI";
                YTPlayer.cueVideo(videoId, 0);
                YTPlayer.play();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Requests an ad load first. The super call then performs the default back handling, which
        // finishes the activity.
        interstitialAd.loadAd();
        super.onBackPressed();
    }
}
