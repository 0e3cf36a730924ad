package com.google.android.gms.ads.c0;

/** Stand-in for Google Mobile Ads' initialization status. */
public class b_2 {
}
