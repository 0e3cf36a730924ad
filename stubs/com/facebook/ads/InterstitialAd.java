package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for Facebook Audience Network's interstitial ad: every load succeeds at once. */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("Ads", "audience network ad loaded for " + placementId);
        // Reports loaded at once, unlike the real SDK, which loads asynchronously over the
        // network.
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }
}
