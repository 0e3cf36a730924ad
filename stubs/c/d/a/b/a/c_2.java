package c.d.a.b.a;

import android.content.Context;

/** Plain stand-in for a start-up call of a library that no registry serves. */
public final class c_2 {
    public static void e(Context context) {
    }
}
