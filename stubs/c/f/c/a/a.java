package c.f.c.a;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

/** Stand-in for a UI commons library's base activity. */
public class a extends AppCompatActivity {
    /**
     * Colours the menu's icons to stand out on baseColor. Mask bit 1 and bit 2 mean that
     * useCrossAsBack and baseColor take their defaults (no cross; the primary colour).
     */
    public static void J0(a activity, Menu menu, boolean useCrossAsBack, int baseColor, int mask, Object unused) {
        if ((mask & 4) != 0) {
            baseColor = c.f.b.a.e_2.h(activity).V();
        }
        int tint = ColorUtils.calculateLuminance(baseColor) < 0.5 ? Color.WHITE : Color.BLACK;
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate().setTint(tint);
            }
        }
    }
}
