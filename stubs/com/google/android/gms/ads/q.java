package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for Google Mobile Ads' initializer (no ad service here): reports ready at once. */
public final class q {
    public static void b(Context context, com.google.android.gms.ads.c0.c_2 listener) {
        Log.i("Ads", "mobile ads initialized");
        listener.a(new com.google.android.gms.ads.c0.b_2());
    }
}
