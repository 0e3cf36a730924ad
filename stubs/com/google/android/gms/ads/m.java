package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' full-screen content callback: a() closed, b() failed to show, c() shown. */
public abstract class m {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
