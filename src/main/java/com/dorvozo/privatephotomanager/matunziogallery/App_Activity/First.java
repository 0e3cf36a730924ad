/*
 * Splash screen that sets its colors from the stored theme, then opens MainActivity after a 250 ms
 * delay and finishes itself. onCreate posts the navigation Runnable to a Handler and onDestroy
 * removes it, so leaving the splash early cancels the pending switch.
 */
package com.dorvozo.privatephotomanager.matunziogallery.App_Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvozo.privatephotomanager.matunziogallery.R;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ResourceAsColor")
public final class First extends AppCompatActivity {
   private TextView fullscreenContent;
   private  RelativeLayout mainLayout;
   private  Handler handler;
   private final long delayMillis = 250;
    private final Runnable navigateRunnable = new Runnable() {
        public final void run() {
            // Skipped if the activity is already finishing, so a back press during the delay does
            // not launch MainActivity.
            if (!isFinishing()) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // finish removes the splash, so going back from MainActivity does not return to
                // it.
                finish();}
        }
    };


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout._splash);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        View view = this.findViewById(R.id.fullscreen_content);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.fullscreen_content)");
        this.fullscreenContent = (TextView)view;
        view = this.findViewById(R.id.main_lay);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.main_lay)");
        this.mainLayout = (RelativeLayout)view;
        // Only a theme_value of 4 colors the layout and text; every other value sets just the
        // status bar, and only on Lollipop or later.
        if (AppPreferences.getInt(this.getApplicationContext(), "theme_value") == 4) {
            RelativeLayout layout = this.mainLayout;
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("main_lay");
                throw new NullPointerException();
            }

            layout.setBackgroundColor(c.f.b.a.e_2.h(this).h());
            TextView contentView = this.fullscreenContent;
            if (contentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fullscreen_content");
                throw new NullPointerException();
            }

            contentView.setTextColor(c.f.b.a.e_2.h(this).V());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later the status bar color takes effect only with this flag set,
                // hence the version guard.
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                Window window = this.getWindow();
                Intrinsics.checkExpressionValueIsNotNull(window, "window");
                // With theme 4 the status bar takes the same value as the background, h(), rather
                // than V() as in the other branch.
                window.setStatusBarColor(c.f.b.a.e_2.h(this).h());
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            Window window = this.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            window.setStatusBarColor(c.f.b.a.e_2.h(this).V());
        }

        // The handler binds to the looper of the thread running onCreate, the main thread, so the
        // Runnable runs on the UI thread.
        this.handler = new Handler();
        this.handler.postDelayed(this.navigateRunnable, this.delayMillis);
    }

    public void onDestroy() {
        if (this.handler != null) {
            Handler currentHandler = this.handler;
            if (this.handler == null) {
                Intrinsics.throwNpe();
            throw null;
        }

        // Removing the pending Runnable stops navigation once the splash is destroyed, for example
        // on back or rotation.
        currentHandler.removeCallbacks(this.navigateRunnable);
    }

    super.onDestroy();
}
}
