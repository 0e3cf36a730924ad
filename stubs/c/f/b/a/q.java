package c.f.b.a;

import android.view.View;

/** Stand-in for a UI commons library's view helper: visible when true, gone when false. */
public final class q {
    public static void f(View view, Boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
