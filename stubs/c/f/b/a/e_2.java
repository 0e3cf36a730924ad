package c.f.b.a;

import android.content.Context;
import android.content.res.TypedArray;

/** Stand-in for a UI commons library's base colour settings, read from the context's theme. */
public final class e_2 {
    private final Context context;

    private e_2(Context context) {
        this.context = context;
    }

    public static e_2 h(Context context) {
        return new e_2(context);
    }

    /** Background colour. */
    public int h() {
        return color(android.R.attr.colorBackground);
    }

    /** Primary colour. */
    public int V() {
        return color(android.R.attr.colorPrimary);
    }

    private int color(int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        int color = values.getColor(0, 0);
        values.recycle();
        return color;
    }
}
