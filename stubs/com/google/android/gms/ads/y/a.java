package com.google.android.gms.ads.y;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;

/**
 * Stand-in for Google Mobile Ads' app open ad: every load succeeds at once, and a shown ad
 * reports shown and then closed.
 */
public class a {
    public static void a(Context context, String unitId, f_2 request, int orientation, a_2 callback) {
        Log.i("Ads", "app open ad loaded");
        callback.e(new a());
    }

    public void b(Activity activity, m callback) {
        Log.i("Ads", "app open ad shown on " + activity);
        callback.c();
        callback.a();
    }

    /** Load callback: e() loaded, d() failed. */
    public abstract static class a_2 {
        public void e(a ad) {
        }

        public void d(o error) {
        }
    }
}
