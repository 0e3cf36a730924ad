package c.f.b.a;

import android.app.Application;

/** Plain stand-in for a start-up call of a UI commons library that no registry serves. */
public final class c_2 {
    public static void a(Application application) {
    }
}
