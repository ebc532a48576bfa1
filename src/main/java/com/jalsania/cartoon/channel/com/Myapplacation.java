/*
 * Initializes the Audience Network SDK once, when the app process starts and before any activity
 * runs.
 */
package com.jalsania.cartoon.channel.com;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class Myapplacation extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
    }
}
