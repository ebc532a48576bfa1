// Stand-in for the Audience Network ad SDK, which no registry here serves: not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        // Only logs, unlike the real SDK's initialisation.
        Log.d("AudienceNetworkAds", "Ad SDK initialised.");
    }
}
