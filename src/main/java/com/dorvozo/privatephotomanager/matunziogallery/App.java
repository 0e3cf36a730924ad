/*
 * Application subclass that installs MultiDex in attachBaseContext, before onCreate runs. At
 * startup it registers InitCallback with q.b, creates the AppOpenManager that watches activity and
 * process lifecycle, enables vector drawables from resources, and passes itself to two further
 * helpers.
 */
package com.dorvozo.privatephotomanager.matunziogallery;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import c.f.b.a.c_2;

import com.google.android.gms.ads.q;
import com.dorvozo.privatephotomanager.matunziogallery.App_Activity.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

public final class App extends Application {

  @Override
  protected void attachBaseContext(Context base) {
    Intrinsics.checkParameterIsNotNull(base, "base");
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    q.b(this, InitCallback.INSTANCE);
    new AppOpenManager(this);
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    c_2.a(this);
    c.d.a.b.a.c_2.e(this);
  }

}
