package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad listener: f() is called when the ad is closed. */
public abstract class c_2 {
    public void f() {
    }
}
