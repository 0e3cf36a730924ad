package com.google.android.gms.ads.c0;

/** Stand-in for Google Mobile Ads' initialization listener. */
public interface c_2 {
    void a(b_2 status);
}
