/*
 * Keeps one lazily created AdManager. Its init builds a com.facebook.ads InterstitialAd for the
 * given context, calls loadAd and attaches a listener. Every listener callback is empty, so
 * errors, clicks and dismissals cause nothing here. The ad property must not be read before init
 * sets it.
 */
package com.dorvozo.privatephotomanager.matunziogallery

import android.content.Context

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

class AdManager {

    lateinit var ad: InterstitialAd

    fun init(context: Context) {
        ad = InterstitialAd(context, "YOUR_PLACEMENT_ID")
        ad.loadAd()
        ad.setAdListener(AdListener())
    }

    companion object {

        private var current: AdManager? = null

        val instance: AdManager
            get() {
                if (current == null)
                    current = AdManager()

                return current as AdManager
            }
    }


    private class AdListener : InterstitialAdListener {

        override fun onError(ad: Ad, adError: AdError) {}

        override fun onAdLoaded(ad: Ad) {}

        override fun onAdClicked(ad: Ad) {}

        override fun onLoggingImpression(ad: Ad) {}

        override fun onInterstitialDisplayed(ad: Ad) {}

        override fun onInterstitialDismissed(ad: Ad) {}
    }

}
