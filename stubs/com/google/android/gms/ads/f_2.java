package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad request and its builder. */
public class f_2 {
    public static class a {
        public f_2 d() {
            return new f_2();
        }
    }
}
