// Stand-in for the Audience Network ad SDK, which no registry here serves: not the real SDK.
// There is no ad server: every load completes with an ad, reported on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /** Loads with the config's listener, which later loads with no argument report to as well. */
    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    public void loadAd() {
        // Always succeeds, reported one looper turn later; the real SDK fetches an ad and may
        // fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    /** Stops reporting: a load still pending ends unheard. */
    public void destroy() {
        listener = null;
    }

    /**
     * Opens no ad screen, unlike the real SDK.
     */
    public void show() {
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
    }

    /** Builds a load's settings; it is its own result. */
    public static class LoadAdConfig {
        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
