/*
 * Starts the app under Robolectric's night and notnight qualifiers and checks that the theme
 * preferences report the matching theme. It also checks that text in the list and in a themed
 * input has the theme's brightness, above 0.5 for dark and below for light, on the luma computed
 * in brightness.
 */
package com.mirovel.android.vakifbank.start;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.standin.AppHost;
import com.mirovel.android.vakifbank.theme.ThemePreferences;
import com.mirovel.android.vakifbank.theme.ThemeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's theme follows the system's night mode, and its themed views take the theme's colours. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    @Test
    @Config(qualifiers = "night")
    public void nightModeGivesTheDarkTheme() throws Exception {
        Activity main = new AppHost().start();

        assertEquals(ThemeType.DARK, ThemePreferences.getCurrentTheme(main));
        assertTrue(ThemePreferences.isDarkTheme(main));
        // light text on the dark background, in the app's lists and in its themed widgets
        assertTrue(brightness(Screen.find(main.getWindow().getDecorView(), "GARAN")) > 0.5);
        assertTrue(brightness(themedInput(main)) > 0.5);
    }

    @Test
    @Config(qualifiers = "notnight")
    public void dayModeGivesTheLightTheme() throws Exception {
        Activity main = new AppHost().start();

        assertEquals(ThemeType.LIGHT, ThemePreferences.getCurrentTheme(main));
        assertTrue(ThemePreferences.isLightTheme(main));
        assertTrue(brightness(Screen.find(main.getWindow().getDecorView(), "GARAN")) < 0.5);
        assertTrue(brightness(themedInput(main)) < 0.5);
    }

    /** The input of the app's input dialog, a theme.EditText, as the activity inflates it. */
    private static TextView themedInput(Activity activity) {
        // Inflating through the activity's inflater applies the activity's theme to the themed
        // EditText. The null parent leaves the view unattached.
        View dialog = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_input, null);
        return (TextView) dialog.findViewById(R.id.layoutDialogInput_editText_input);
    }

    private static float brightness(TextView view) {
        int color = view.getCurrentTextColor();
        // The weights add up to 1 and the sum is divided by 255, so the result runs from 0 to 1.
        // White gives 255 * 1.0 / 255 = 1.0 and black gives 0.
        return (Color.red(color) * 0.299f + Color.green(color) * 0.587f + Color.blue(color) * 0.114f) / 255f;
    }
}
