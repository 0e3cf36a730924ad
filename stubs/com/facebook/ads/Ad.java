package com.facebook.ads;

/** Stand-in for Facebook Audience Network's ad (no ad service here). */
public interface Ad {
}
