/*
 * Maps the current display's width in dp to one of four ScreenSize buckets.
 */
package e.a.a.a.a0.screen;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {
    // Classifies the screen by its width in dp.
    public static ScreenSize getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by density give dp: 1080 px at density 3.0 is 360 dp, which is PHONE_360.
        float width = metrics.widthPixels / metrics.density;
        if (width < 340.0f) {
            return ScreenSize.PHONE_320;
        }
        if (width >= 340.0f && width <= 480.0f) {
            return ScreenSize.PHONE_360;
        }
        // Exactly 480 dp is caught by the check above as PHONE_360; anything above 768 dp falls
        // through to TABLET_800.
        if (width >= 480.0f && width <= 768.0f) {
            return ScreenSize.TABLET_600;
        }
        return ScreenSize.TABLET_800;
    }
}
