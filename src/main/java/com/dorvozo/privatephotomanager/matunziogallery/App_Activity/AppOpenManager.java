/*
 * Keeps at most one loaded app open ad and shows it when the process comes back to the foreground.
 * The constructor registers for activity callbacks, which track the current activity, and for
 * process lifecycle events; ON_START calls showAdIfAvailable unless the purchase_done preference
 * is set. Showing needs a held ad and no ad already on screen, otherwise a load is requested
 * instead. Dismissing a shown ad clears it and loads the next.
 */
package com.dorvozo.privatephotomanager.matunziogallery.App_Activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;
import com.dorvozo.privatephotomanager.matunziogallery.App;

/**
 * Loads app open ads and shows them when the app comes to the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private com.google.android.gms.ads.y.a appOpenAd = null;
    private com.google.android.gms.ads.y.a.a_2 loadCallback;
    private final App app;
    private Activity currentActivity;

    /**
     * Static, so the showing state is shared by every AppOpenManager instance.
     */
    private static boolean isShowingAd = false;

    public AppOpenManager(App app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad
     */
    public void loadAd() {
        // Skipped while an ad is already held, but a load still in flight does not block another
        // request.
        if (isAdAvailable()) {return;}

        this.loadCallback =
                new com.google.android.gms.ads.y.a.a_2() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void e(com.google.android.gms.ads.y.a ad) {
                        // This is the only place an ad is stored, so a failed load leaves
                        // appOpenAd null and the next foreground event tries again.
                        appOpenAd = ad;
                    }

                    @Override
                    public void d(o loadAdError) {
                    }
                };
        f_2 request = buildAdRequest();
        com.google.android.gms.ads.y.a.a(
                this.app, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request,
                1, this.loadCallback);
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /** Show the ad if one isn't already showing. */
    public void showAdIfAvailable() {

        if (!isShowingAd && isAdAvailable()) {
            m fullScreenContentCallback =
                    new m() {
                        @Override
                        public void a() {
                            // The held ad must be cleared before loadAd, since loadAd returns
                            // early while one is held.
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }



                        @Override
                        public void b(com.google.android.gms.ads.a adError) {}

                        @Override
                        public void c() {
                            // isShowingAd becomes true only when this callback runs, not at the
                            // moment b is called.
                            isShowingAd = true;
                        }
                    };
                    appOpenAd.b(currentActivity, fullScreenContentCallback);
        } else {

            loadAd();
        }
    }

    /** Creates and returns ad request. */
    private f_2 buildAdRequest() {
        return new f_2.a().d();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity, so showAdIfAvailable has an activity to
        // pass to b.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even if another activity was current.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Skips the ad entirely once purchase_done is true; otherwise it shows a held ad or starts
        // a load.
        if (!AppPreferences.getBoolean(currentActivity, "purchase_done"))
        showAdIfAvailable();

    }
}
