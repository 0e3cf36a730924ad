package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for Google Mobile Ads' interstitial ad: every load succeeds at once. */
public class n {
    private String unitId;

    public n(Context context) {
    }

    public void f(String unitId) {
        this.unitId = unitId;
    }

    public void c(f_2 request) {
        Log.i("Ads", "interstitial ad loaded for " + unitId);
    }

    public void d(c_2 listener) {
    }
}
