/*
 * Keeps one lazily created AdCreator. Its init builds an n, calls f and c on it, and installs a
 * c_2 whose f callback calls c again with a fresh f_2.a().d().
 */
package com.dorvozo.privatephotomanager.matunziogallery

import android.content.Context

import com.google.android.gms.ads.c_2
import com.google.android.gms.ads.f_2
import com.google.android.gms.ads.n

class AdCreator {

    lateinit var ad: n

    fun init(context: Context) {
        ad = n(context)
        ad.f("YOUR_AD_UNIT_ID")
        ad.c(f_2.a().d())
        ad.d(object : c_2() {
            override fun f() {
                // Request the next ad.
                ad.c(f_2.a().d())
            }
        })
    }

    companion object {

        private var current: AdCreator? = null

        val instance: AdCreator
            get() {
                // The instance is created on first access and then reused.
                if (current == null)
                    current = AdCreator()

                return current as AdCreator
            }
    }
}
