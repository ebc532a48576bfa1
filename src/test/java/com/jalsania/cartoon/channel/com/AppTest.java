/*
 * Drives the app's three screens under Robolectric and checks what a user sees and where each tap
 * leads: the launch screen with its banner and remotely switched button, the list of twenty
 * cartoon thumbnails, and the full-screen YouTube player. The ad and database stubs report their
 * results as tasks posted to the main looper, so every step that loads an ad or writes the
 * database is followed by idle() or loadedUrls() before anything is asserted. The in-memory
 * database is one tree for the whole test process, so emptyDatabase() clears it before each test.
 * Interstitials are counted from the log lines each screen writes under its own class name.
 */
package com.jalsania.cartoon.channel.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The twenty thumbnail views of the list screen; the player's layout also uses some of these
     * ids, as the player tests show.
     */
    private static final int[] THUMBNAILS = {R.id.image1, R.id.image2, R.id.image3, R.id.image4,
            R.id.image5, R.id.image6, R.id.image7, R.id.image8, R.id.image9, R.id.image10,
            R.id.image11, R.id.image12, R.id.image13, R.id.image14, R.id.image15, R.id.image16,
            R.id.image17, R.id.image18, R.id.image19, R.id.image20};

    /**
     * The path whose value the launch screen watches to show or hide its button; each write here
     * reaches the screen as a main-looper task.
     */
    private final DatabaseReference turn =
            FirebaseDatabase.getInstance().getReference().child("Admin").child("Turn");

    @Before
    public void emptyDatabase() {
        // Writing null at the root empties the shared tree, because the stub's put returns the
        // value itself when the path is empty.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        // Delivers that null to every listener still registered, including listeners left by
        // earlier tests' activities, since the tree and its listener list live in a static
        // singleton.
        idle();
    }

    /** The start: the manifest's launcher activity, after the Application class. */
    @Test
    public void appStartsOnTheMainScreenWithAds() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must name this class as the Application, so its start-up code has run
        // before any activity is built.
        assertTrue(app instanceof Myapplacation);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // Exactly one line means the ad SDK's initialize ran once across application and activity
        // start-up.
        assertEquals(1, ShadowLog.getLogsForTag("AudienceNetworkAds").size());
        // The trailing space is part of the expected text.
        assertEquals("Please Wait ", ShadowToast.getTextOfLatestToast());
        LinearLayout banner = main.findViewById(R.id.banner_container);
        // The stub's banner only says "Ad" after loadAd(), so this shows the banner was loaded and
        // not yet destroyed.
        assertEquals("Ad", ((AdView) banner.getChildAt(0)).getText());
        // Counted without idle(): the interstitial's posted load report has already run by the
        // time setup() returns.
        assertEquals(1, displayedAds("MainActivity"));
    }

    @Test
    public void remoteSwitchShowsTheButtonOnlyForExactlyOn() {
        View button = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btn);
        // The button's state straight after setup, before the loop writes anything.
        assertEquals(View.VISIBLE, button.getVisibility());

        // The pairs show the match is exact and case-sensitive: "ON" shows the button, while "OFF"
        // and lowercase "on" hide it, and a second "ON" shows it again.
        String[] values = {"ON", "OFF", "ON", "on"};
        int[] visibilities = {View.VISIBLE, View.GONE, View.VISIBLE, View.GONE};
        for (int i = 0; i < values.length; i++) {
            turn.setValue(values[i]);
            idle();
            // The value is the failure message, so a failing step names the value it wrote.
            assertEquals(values[i], visibilities[i], button.getVisibility());
        }
        // Deleting the value hides the button as well.
        turn.setValue(null);
        idle();
        assertEquals(View.GONE, button.getVisibility());

        // Writing the whole Admin map reaches the Turn listener because Admin is a prefix of
        // Admin/Turn, and the snapshot then reads Turn out of the new map.
        FirebaseDatabase.getInstance().getReference().child("Admin").setValue(Map.of("Turn", "ON"));
        idle();
        assertEquals("a write above Turn", View.VISIBLE, button.getVisibility());
    }

    @Test
    public void buttonOpensTheCartoonListWithAnAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn).performClick();
        // Runs the posted ad report so its display is logged before counting.
        idle();

        assertEquals(Second.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // One display at start-up plus one for the click.
        assertEquals(2, displayedAds("MainActivity"));
    }

    @Test
    public void twoBacksWithinTwoSecondsLeaveTheApp() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // The expected text is copied exactly as the app shows it.
        assertEquals("Press back again to exet", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // 2100 ms is past the two-second window, so the next back counts as a first press again.
        Thread.sleep(2100); // the app reads the wall clock
        // Clears the earlier toast, so the next assertion can only pass on a newly shown one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("a late second back only toasts", "Press back again to exet",
                ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // This third press falls within two seconds of the second.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void thumbnailsOpenTheirCartoonInThePlayer() {
        Second second = Robolectric.buildActivity(Second.class).setup().get();
        Set<Integer> colours = new HashSet<>();
        for (int id : THUMBNAILS) {
            // Each thumbnail's drawable must be a ColorDrawable, or the cast throws.
            colours.add(((ColorDrawable) ((ImageView) second.findViewById(id)).getDrawable()).getColor());
        }
        // Twenty distinct colours means no two thumbnails share one.
        assertEquals(20, colours.size());

        second.findViewById(R.id.image5).performClick();
        Intent fifth = shadowOf(second).getNextStartedActivity();
        // The fifth thumbnail opens the player and passes its video id in the "videoId" extra.
        assertEquals(play_videow.class.getName(), fifth.getComponent().getClassName());
        assertEquals("c2AckrcGPQQ", fifth.getStringExtra("videoId"));
        second.findViewById(R.id.image17).performClick();
        assertEquals("lv2q17_dCKI", shadowOf(second).getNextStartedActivity().getStringExtra("videoId"));
        idle();
        // Three displays: one at start-up plus one for each of the two clicks.
        assertEquals(3, displayedAds("Second"));
    }

    @Test
    public void backLeavesTheCartoonListWithAnAd() {
        Second second = Robolectric.buildActivity(Second.class).setup().get();
        second.onBackPressed();
        idle();

        assertTrue(second.isFinishing());
        // Two displays: one at start-up and one for the back press.
        assertEquals(2, displayedAds("Second"));
    }

    @Test
    public void playerPlaysThePickedCartoonFullScreen() {
        play_videow player = startPlayer();
        // readyPlayer returns only the URLs loaded after the bridge calls, so earlier page loads
        // are not in the list.
        List<String> urls = readyPlayer(player);

        // The last two URLs load the id from the intent at time 0.0 and then start playback.
        assertEquals(List.of("javascript:loadVideo('c2AckrcGPQQ', 0.0)", "javascript:playVideo()"),
                urls.subList(urls.size() - 2, urls.size()));
        assertNull(player.getSupportActionBar());
        assertTrue((player.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        View decor = player.getWindow().getDecorView();
        // Clearing the flags first shows that the focus callback itself sets all six, not an
        // earlier step.
        decor.setSystemUiVisibility(0);
        player.onWindowFocusChanged(true);
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
                decor.getSystemUiVisibility());
    }

    @Test
    public void playerThumbnailsSwitchTheCartoon() {
        play_videow player = startPlayer();
        player.findViewById(R.id.image5).performClick(); // before the player is ready
        readyPlayer(player);
        // Clicked once the player is ready.
        player.findViewById(R.id.image3).performClick();

        // A switch cues the new id and then plays it, where the first video was loaded instead;
        // only the URLs after the readyPlayer call are compared.
        assertEquals(List.of("javascript:cueVideo('ozEX-p3uOoc', 0.0)", "javascript:playVideo()"),
                loadedUrls(findWebView(player.findViewById(R.id.youtube_player_view))));
        // Counted across start-up and both clicks, once loadedUrls() has drained the looper.
        assertEquals(2, displayedAds("play_videow"));
    }

    @Test
    public void fullScreenButtonTurnsTheScreen() {
        play_videow player = startPlayer();
        readyPlayer(player);
        // The fullscreen button comes from the player library's own layout, so its id is in the
        // library's R class.
        View fullScreen = player.findViewById(
                com.pierfrancescosoffritti.androidyoutubeplayer.R.id.fullscreen_button);

        fullScreen.performClick();
        // Each click toggles the orientation: the first turns to landscape, the second back to
        // portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        fullScreen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
    }

    @Test
    public void backLeavesThePlayerWithAnAd() {
        play_videow player = startPlayer();
        player.onBackPressed();
        idle();

        assertTrue(player.isFinishing());
        // Two displays: one at start-up and one for the back press.
        assertEquals(2, displayedAds("play_videow"));
    }

    private static play_videow startPlayer() {
        // Uses the same id the list screen sends for the fifth thumbnail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), play_videow.class)
                .putExtra("videoId", "c2AckrcGPQQ");
        return Robolectric.buildActivity(play_videow.class, intent).setup().get();
    }

    /** Plays the player page's side through the library's bridge; returns the URLs loaded since. */
    private static List<String> readyPlayer(Activity player) {
        // The player view holds its WebView somewhere inside its hierarchy, so it is searched for.
        WebView webView = findWebView(player.findViewById(R.id.youtube_player_view));
        YouTubePlayerBridge bridge =
                (YouTubePlayerBridge) shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge");
        // Called in the page's order, API ready and then player ready; the loads they cause are
        // posted to the main looper, where loadedUrls() runs them.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        return loadedUrls(webView);
    }

    /** Runs the main looper's tasks one by one, noting each URL the WebView is given. */
    private static List<String> loadedUrls(WebView webView) {
        List<String> urls = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Starts from the URL already loaded, so a load from before this call is never counted.
        String last = shadowOf(webView).getLastLoadedUrl();
        while (!looper.isIdle()) {
            // One task at a time because the shadow keeps only the last URL: draining all at once
            // would record playVideo alone and lose the loadVideo before it.
            looper.runOneTask();
            String url = shadowOf(webView).getLastLoadedUrl();
            // Skips null and a URL equal to the previous one, so the same URL loaded twice in a
            // row is recorded once.
            if (url != null && !url.equals(last)) {
                urls.add(url);
                last = url;
            }
        }
        return urls;
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null if the tree
     * has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test in the condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Counts only lines under this tag whose message is exactly "Interstitial ad displayed.",
     * which the tests take as the number of interstitials that screen has shown.
     */
    private static long displayedAds(String tag) {
        return ShadowLog.getLogsForTag(tag).stream()
                .filter(log -> log.msg.equals("Interstitial ad displayed.")).count();
    }

    private static void idle() {
        // Runs every due task, including tasks posted while idling, such as database reports and
        // ad load reports.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
