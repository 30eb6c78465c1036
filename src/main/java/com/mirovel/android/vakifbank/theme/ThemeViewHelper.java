/*
 * Keeps a dark and a light value for each themable property of one wrapped view, applies the one
 * that matches the current theme, and re-applies them when the theme changes. readAttributes fills
 * the values from the view's XML attributes through the setters. Each setter stores its value and
 * applies it at once only if the value is set, the view has the needed type and ThemePreferences
 * reports the matching theme. Ints and floats use -1 as the unset mark and color lists use null,
 * and every apply path skips unset values, so an unset property keeps whatever the view already
 * shows. The static applyTheme later switches a view to a given ThemeType by reading the stored
 * fields from the view's getThemeAttributes() object, and it sends backgrounds through
 * applyBackground.
 */
package com.mirovel.android.vakifbank.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.mirovel.android.vakifbank.Styleable;

/**
 * applyTheme reaches these private fields through the object a view returns from
 * getThemeAttributes(), so the fields serve both the setters on this instance and that static
 * re-apply path.
 */
public class ThemeViewHelper {

    /**
     * Corner radius handed to GradientDrawable.setCornerRadius, which takes pixels. Any value
     * above 0 makes applyBackground build a shape for color backgrounds. Only readAttributes sets
     * it, so it must be read before the background setters run.
     */
    private int cornerRadius = 0;
    /**
     * Stroke color resource for each theme. If either one is set, color backgrounds also go
     * through the built shape, even when cornerRadius is 0.
     */
    int darkStrokeColor = -1;
    int lightStrokeColor = -1;
    /**
     * The stroke is drawn only when this is above 0. A stroke color with width 0 gives a shape
     * with fill and corners but no outline.
     */
    private int strokeWidth = 0;

    /**
     * Background resource for each theme, either a color or a drawable; applyBackground decides
     * how each kind is used.
     */
    private int darkBackground = -1;
    private int lightBackground = -1;

    /**
     * Image and tint resources for ImageView-type views. The setters and the ImageButton branch
     * resolve the tint as a color state list, while the theme.ImageView branch of applyTheme
     * resolves it as a single color.
     */
    private int darkImageRes = -1;
    private int lightImageRes = -1;
    private int lightTint = -1;
    private int darkTint = -1;

    /**
     * Color lists use null, not -1, as the unset mark, since they are objects rather than resource
     * ids.
     */
    private ColorStateList darkTextColor;
    private ColorStateList lightTextColor;
    private ColorStateList darkHintTextColor;
    private ColorStateList lightHintTextColor;
    private ColorStateList darkLinkTextColor;
    private ColorStateList lightLinkTextColor;

    /**
     * Resource ids passed to ThemeViewUtils' top, bottom, left and right drawable calls, paired as
     * the setter comments below describe.
     */
    private int darkFontFamily = -1;
    private int lightFontFamily = -1;

    private int darkFontSize = -1;
    private int lightFontSize = -1;

    private int darkTextStyle = -1;
    private int lightTextStyle = -1;

    private int darkFontExtra = -1;
    private int lightFontExtra = -1;

    /**
     * Divider drawables, used only when the view is a LinearLayout.
     */
    private int darkDividerRes = -1;
    private int lightDividerRes = -1;

    /**
     * Button drawables for CompoundButton views, a type that CheckBox, RadioButton and
     * SwitchCompat all extend.
     */
    private int darkButtonRes = -1;
    private int lightButtonRes = -1;

    /**
     * Thumb and track drawables apply only when the view is a SwitchCompat.
     */
    private int darkThumbRes = -1;
    private int lightThumbRes = -1;
    private int darkTrackRes = -1;
    private int lightTrackRes = -1;
    /**
     * Values written straight into the scale field of theme.SwitchCompat. -1f is the unset mark
     * and is tested by exact float equality, so any other value, 0 included, is applied.
     */
    private float darkScale = -1f;
    private float lightScale = -1f;

    /**
     * Filled by readAttributes and returned by isCompact; no setter applies it to the view.
     */
    private boolean compact = false;

    /**
     * The one view that every setter and applyBackground act on. Its Context supplies resources
     * and is what ThemePreferences is asked about.
     */
    private View view;

    /**
     * Leaves every property unset, so nothing reaches the view until readAttributes or a setter
     * runs.
     */
    public ThemeViewHelper(View view) {
        this.view = view;
    }

    /**
     * Asked on every call rather than cached, so each setter applies its value according to the
     * theme at the moment of the call.
     */
    private boolean isDarkTheme() {
        return ThemePreferences.isDarkTheme(view.getContext());
    }

    /**
     * The light setters and the light stroke branch test this rather than the negation of
     * isDarkTheme, so they follow ThemePreferences' own answer for light.
     */
    private boolean isLightTheme() {
        return ThemePreferences.isLightTheme(view.getContext());
    }

    /**
     * Resolves the id with references followed, so an alias that points to a color counts as a
     * color, and then checks whether the final value is a literal color int. A drawable file or a
     * color-state-list file does not resolve to a color int and yields false. An id that does not
     * exist makes getValue throw Resources.NotFoundException.
     */
    private boolean isColorResource(int resId) {
        TypedValue tv = new TypedValue();
        view.getContext().getResources().getValue(resId, tv, true);
        return tv.type >= android.util.TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    /**
     * Stores the dark background and, in dark theme, applies it at once through applyBackground.
     * In light theme it waits for applyTheme with DARK. The shape fields must already be set if
     * the applied background is to get corners or a stroke.
     */
    public void setDarkBackground(int darkBackground) {
        this.darkBackground = darkBackground;
        if (darkBackground != -1 && isDarkTheme()) {
            applyBackground(darkBackground);
        }
    }

    /**
     * Stores the light link color and sets it on a TextView only while light theme is active. A
     * null list is stored as unset and changes nothing on the view.
     */
    public void setLightLinkTextColor(ColorStateList lightLinkTextColor) {
        this.lightLinkTextColor = lightLinkTextColor;
        if (lightLinkTextColor != null && view instanceof TextView && isLightTheme()) {
            ((TextView) view).setLinkTextColor(lightLinkTextColor);
        }
    }

    /**
     * Sets the dark text color on the view right away only in dark theme; otherwise applyTheme
     * sets it later from the stored field.
     */
    public void setDarkTextColor(ColorStateList darkTextColor) {
        this.darkTextColor = darkTextColor;
        if (darkTextColor != null && view instanceof TextView && isDarkTheme()) {
            ((TextView) view).setTextColor(darkTextColor);
        }
    }

    /**
     * The dark and light color setters can be called in any order, because only the one that
     * matches the current theme touches the view.
     */
    public void setLightTextColor(ColorStateList lightTextColor) {
        this.lightTextColor = lightTextColor;
        if (lightTextColor != null && view instanceof TextView && isLightTheme()) {
            ((TextView) view).setTextColor(lightTextColor);
        }
    }

    /**
     * Fetches the divider drawable on each call with ContextCompat.getDrawable. LinearLayout draws
     * it only where showDividers asks for dividers.
     */
    public void setLightDividerRes(int lightDividerRes) {
        this.lightDividerRes = lightDividerRes;
        if (lightDividerRes != -1 && view instanceof LinearLayout && isLightTheme()) {
            ((LinearLayout) view).setDividerDrawable(ContextCompat.getDrawable(view.getContext(), lightDividerRes));
        }
    }

    /**
     * The font-size value is passed to ThemeViewUtils.setBottomDrawable, not to a text-size
     * setter. Any TextView takes it (theme.TextView, EditText, CheckBox, ...).
     */
    public void setDarkFontSize(int darkFontSize) {
        this.darkFontSize = darkFontSize;
        // The -1 check keeps an unset value away from ThemeViewUtils, and any other value, 0
        // included, is passed on.
        if (darkFontSize != -1 && view instanceof TextView && isDarkTheme()) {
            ThemeViewUtils.setBottomDrawable((TextView) view, darkFontSize);
        }
    }

    public void setLightFontSize(int lightFontSize) {
        // In light theme the light value takes the same bottom-drawable path, while the stored
        // dark value waits for applyTheme.
        this.lightFontSize = lightFontSize;
        if (lightFontSize != -1 && view instanceof TextView && isLightTheme()) {
            ThemeViewUtils.setBottomDrawable((TextView) view, lightFontSize);
        }
    }

    /**
     * Text style goes to setLeftDrawable, with the same TextView check as the font-size setters.
     */
    public void setDarkTextStyle(int darkTextStyle) {
        // Only -1 is skipped, and the value reaches the view only when it is a TextView or a
        // subclass of it.
        this.darkTextStyle = darkTextStyle;
        if (darkTextStyle != -1 && view instanceof TextView && isDarkTheme()) {
            ThemeViewUtils.setLeftDrawable((TextView) view, darkTextStyle);
        }
    }

    public void setLightTextStyle(int lightTextStyle) {
        // Light counterpart, applied only while ThemePreferences reports light theme.
        this.lightTextStyle = lightTextStyle;
        if (lightTextStyle != -1 && view instanceof TextView && isLightTheme()) {
            ThemeViewUtils.setLeftDrawable((TextView) view, lightTextStyle);
        }
    }

    /**
     * The font-extra value goes to setRightDrawable, with the same TextView check.
     */
    public void setDarkFontExtra(int darkFontExtra) {
        // Right-side counterpart of the text-style setter; the stored value also feeds applyTheme
        // for every text-type branch.
        this.darkFontExtra = darkFontExtra;
        if (darkFontExtra != -1 && view instanceof TextView && isDarkTheme()) {
            ThemeViewUtils.setRightDrawable((TextView) view, darkFontExtra);
        }
    }

    public void setLightFontExtra(int lightFontExtra) {
        // Light right-side value, applied on the same TextView and theme conditions.
        this.lightFontExtra = lightFontExtra;
        if (lightFontExtra != -1 && view instanceof TextView && isLightTheme()) {
            ThemeViewUtils.setRightDrawable((TextView) view, lightFontExtra);
        }
    }

    /**
     * The font-family value goes to setTopDrawable, with the same TextView check.
     */
    public void setDarkFontFamily(int darkFontFamily) {
        // Top-side value; readAttributes calls this before the bottom, left and right setters.
        this.darkFontFamily = darkFontFamily;
        if (darkFontFamily != -1 && view instanceof TextView && isDarkTheme()) {
            ThemeViewUtils.setTopDrawable((TextView) view, darkFontFamily);
        }
    }

    public void setLightFontFamily(int lightFontFamily) {
        // Light top-side value, stored even when the view is not a TextView, so applyTheme can
        // still read it.
        this.lightFontFamily = lightFontFamily;
        if (lightFontFamily != -1 && view instanceof TextView && isLightTheme()) {
            ThemeViewUtils.setTopDrawable((TextView) view, lightFontFamily);
        }
    }

    /**
     * Replaces the image only in dark theme. Tint is a separate view property, so swapping the
     * image keeps any tint already set.
     */
    public void setDarkImageRes(int darkImageRes) {
        this.darkImageRes = darkImageRes;
        if (darkImageRes != -1 && view instanceof ImageView && isDarkTheme()) {
            ((ImageView) view).setImageResource(darkImageRes);
        }
    }

    /**
     * Light image, applied with setImageResource only while light theme is active.
     */
    public void setLightImageRes(int lightImageRes) {
        this.lightImageRes = lightImageRes;
        if (lightImageRes != -1 && view instanceof ImageView && isLightTheme()) {
            ((ImageView) view).setImageResource(lightImageRes);
        }
    }

    /**
     * Sets the tint mode before the list. SRC_IN paints the tint color wherever the image is
     * opaque, which keeps the image's shape but not its colors. ContextCompat.getColorStateList
     * accepts either a plain color or a color-state-list resource.
     */
    public void setDarkTint(int darkTint) {
        this.darkTint = darkTint;
        if (darkTint != -1 && view instanceof ImageView && isDarkTheme()) {
            ImageViewCompat.setImageTintMode((ImageView) view, PorterDuff.Mode.SRC_IN);
            ImageViewCompat.setImageTintList((ImageView) view, ContextCompat.getColorStateList(view.getContext(), darkTint));
        }
    }

    /**
     * Light tint, applied the same way, so a state-list tint resource follows the view's state.
     */
    public void setLightTint(int lightTint) {
        this.lightTint = lightTint;
        if (lightTint != -1 && view instanceof ImageView && isLightTheme()) {
            ImageViewCompat.setImageTintMode((ImageView) view, PorterDuff.Mode.SRC_IN);
            ImageViewCompat.setImageTintList((ImageView) view, ContextCompat.getColorStateList(view.getContext(), lightTint));
        }
    }

    /**
     * Swaps the thumb drawable only on a SwitchCompat in dark theme.
     */
    public void setDarkThumbRes(int darkThumbRes) {
        this.darkThumbRes = darkThumbRes;
        if (darkThumbRes != -1 && view instanceof SwitchCompat && isDarkTheme()) {
            ((SwitchCompat) view).setThumbResource(darkThumbRes);
        }
    }

    /**
     * Light thumb, under the same SwitchCompat and theme conditions.
     */
    public void setLightThumbRes(int lightThumbRes) {
        this.lightThumbRes = lightThumbRes;
        if (lightThumbRes != -1 && view instanceof SwitchCompat && isLightTheme()) {
            ((SwitchCompat) view).setThumbResource(lightThumbRes);
        }
    }

    /**
     * Track counterpart of the thumb setter.
     */
    public void setDarkTrackRes(int darkTrackRes) {
        this.darkTrackRes = darkTrackRes;
        if (darkTrackRes != -1 && view instanceof SwitchCompat && isDarkTheme()) {
            ((SwitchCompat) view).setTrackResource(darkTrackRes);
        }
    }

    /**
     * Light track, applied only on a SwitchCompat in light theme.
     */
    public void setLightTrackRes(int lightTrackRes) {
        this.lightTrackRes = lightTrackRes;
        if (lightTrackRes != -1 && view instanceof SwitchCompat && isLightTheme()) {
            ((SwitchCompat) view).setTrackResource(lightTrackRes);
        }
    }

    /**
     * Stores the light background and applies it through applyBackground only in light theme, so
     * it uses the same corner and stroke fields as the dark one.
     */
    public void setLightBackground(int lightBackground) {
        this.lightBackground = lightBackground;
        if (lightBackground != -1 && isLightTheme()) {
            applyBackground(lightBackground);
        }
    }

    /**
     * Dark link color, applied only to a TextView in dark theme.
     */
    public void setDarkLinkTextColor(ColorStateList darkLinkTextColor) {
        this.darkLinkTextColor = darkLinkTextColor;
        if (darkLinkTextColor != null && view instanceof TextView && isDarkTheme()) {
            ((TextView) view).setLinkTextColor(darkLinkTextColor);
        }
    }

    /**
     * Dark hint color, applied only to a TextView in dark theme; applyTheme applies it to the text
     * and button types but not to the check and switch types.
     */
    public void setDarkHintTextColor(ColorStateList darkHintTextColor) {
        this.darkHintTextColor = darkHintTextColor;
        if (darkHintTextColor != null && view instanceof TextView && isDarkTheme()) {
            ((TextView) view).setHintTextColor(darkHintTextColor);
        }
    }

    /**
     * Applies the button drawable by resource id to any CompoundButton in dark theme.
     */
    public void setDarkButtonRes(int darkButtonRes) {
        this.darkButtonRes = darkButtonRes;
        if (darkButtonRes != -1 && view instanceof CompoundButton && isDarkTheme()) {
            ((CompoundButton) view).setButtonDrawable(darkButtonRes);
        }
    }

    /**
     * Light button drawable, applied under the same CompoundButton check.
     */
    public void setLightButtonRes(int lightButtonRes) {
        this.lightButtonRes = lightButtonRes;
        if (lightButtonRes != -1 && view instanceof CompoundButton && isLightTheme()) {
            ((CompoundButton) view).setButtonDrawable(lightButtonRes);
        }
    }

    /**
     * Dark divider, fetched the same way as the light one.
     */
    public void setDarkDividerRes(int darkDividerRes) {
        this.darkDividerRes = darkDividerRes;
        if (darkDividerRes != -1 && view instanceof LinearLayout && isDarkTheme()) {
            ((LinearLayout) view).setDividerDrawable(ContextCompat.getDrawable(view.getContext(), darkDividerRes));
        }
    }

    /**
     * Light hint color, applied only to a TextView in light theme.
     */
    public void setLightHintTextColor(ColorStateList lightHintTextColor) {
        this.lightHintTextColor = lightHintTextColor;
        if (lightHintTextColor != null && view instanceof TextView && isLightTheme()) {
            ((TextView) view).setHintTextColor(lightHintTextColor);
        }
    }

    /**
     * There are three paths. A CardView with a color resource gets it as its card background color. When
     * a corner radius or stroke color is set and the resource is a color, a rounded or stroked
     * shape is built. Anything else is set as a background resource as-is.
     */
    public void applyBackground(int backgroundRes) {
        // A CardView given a drawable rather than a color fails this test and goes on to the shape
        // or resource paths, which set the view's own background instead of the card color.
        if (view instanceof CardView && isColorResource(backgroundRes)) {
            if (isDarkTheme()) {
                ((CardView) view).setCardBackgroundColor(resolveColor(view.getContext(), backgroundRes));
            } else {
                ((CardView) view).setCardBackgroundColor(resolveColor(view.getContext(), backgroundRes));
            }
        } else if (cornerRadius > 0 || darkStrokeColor != -1 || lightStrokeColor != -1) {
            // Create a new GradientDrawable
            if (isColorResource(backgroundRes)) {
                // Only colors become shapes, because the fill is a resolved color int. For
                // example, cornerRadius 12 with a color resource gives a rectangle with 12px
                // rounded corners, filled with that color.
                GradientDrawable shape = new GradientDrawable();

                // Set the shape type
                shape.setShape(GradientDrawable.RECTANGLE);

                // Set the corner radius
                if (cornerRadius > 0) {
                    // Corners stay square when cornerRadius is 0, which happens when only a stroke
                    // color sent the background down this path.
                    shape.setCornerRadius(cornerRadius);
                }

                // Set the stroke color
                if (isDarkTheme() && darkStrokeColor != -1) {
                    // Reached in dark theme when a dark stroke color exists. If darkStrokeColor is
                    // unset in dark theme, the else-if needs light theme as well, so a set
                    // lightStrokeColor is not used and no stroke is drawn.
                    if (strokeWidth > 0) {
                        shape.setStroke(strokeWidth, resolveColor(view.getContext(), darkStrokeColor));
                    }
                } else if (isLightTheme() && lightStrokeColor != -1) {
                    // Each theme uses only its own stroke color, and the width test works the same
                    // way as in the dark branch.
                    if (strokeWidth > 0) {
                        shape.setStroke(strokeWidth, resolveColor(view.getContext(), lightStrokeColor));
                    }
                }

                // Set the background color
                shape.setColor(resolveColor(view.getContext(), backgroundRes));

                // Apply the new GradientDrawable as the background
                view.setBackground(shape);
            } else {
                // A drawable resource is set as-is even though shape settings exist, so it keeps
                // its own look and cornerRadius and the stroke are not applied to it.
                view.setBackgroundResource(backgroundRes);
            }

        } else {
            // With no shape settings, colors and drawables alike go to setBackgroundResource,
            // which resolves the id from the view's resources.
            view.setBackgroundResource(backgroundRes);
        }
    }

    /**
     * Writes the float straight into the view's public scale field; this class only stores it
     * there. Only -1f is skipped.
     */
    public void setDarkScale(float darkScale) {
        this.darkScale = darkScale;
        if (darkScale != -1f && view instanceof theme.SwitchCompat && isDarkTheme()) {
            ((theme.SwitchCompat) view).scale = darkScale;
        }
    }

    /**
     * Light scale, written the same way only while light theme is active.
     */
    public void setLightScale(float lightScale) {
        this.lightScale = lightScale;
        if (lightScale != -1f && view instanceof theme.SwitchCompat && isLightTheme()) {
            ((theme.SwitchCompat) view).scale = lightScale;
        }
    }

    /**
     * False until readAttributes reads attribute index 24.
     */
    public boolean isCompact() {
        return compact;
    }

    /**
     * Call this once the view has its AttributeSet. It reads every value and passes most of them
     * through the setters, so the properties for the active theme reach the view during this call
     * and the rest wait for applyTheme.
     */
    public void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = null;
        // When attrs is null the TypedArray stays null and every ThemeAttributeReader call below
        // receives null. obtainStyledAttributes resolves the attributes against the context theme
        // with no default style attribute and no default style.
        if (attrs != null) {
            typedArray = view.getContext()
                    .getTheme()
                    .obtainStyledAttributes(attrs,
                            Styleable.ThemedView,
                            0,
                            0);
        }
        // The numbers below are attribute indices within Styleable.ThemedView
        cornerRadius = ThemeAttributeReader.getDimensionOrDefault(typedArray, 2, 0);
        // The shape fields are read before the background setters because those setters may call
        // applyBackground, which reads cornerRadius, both stroke colors and strokeWidth. Reading
        // them later would apply the first background without corners or a stroke.
        darkStrokeColor = ThemeAttributeReader.getResourceIdOrDefault(typedArray, 5);
        lightStrokeColor = ThemeAttributeReader.getResourceIdOrDefault(typedArray, 6);
        strokeWidth = ThemeAttributeReader.getDimensionOrDefault(typedArray, 7, 0);
        setDarkBackground(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 3));
        setLightBackground(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 4));
        // The view's current colors are passed as the fallback value. A view that is not a
        // TextView gets null, which the color setters treat as unset.
        setDarkTextColor(ThemeAttributeReader.getColorStateListOrDefault(typedArray, 25, view instanceof TextView ? ((TextView) view).getTextColors() : null));
        setLightTextColor(ThemeAttributeReader.getColorStateListOrDefault(typedArray, 26, view instanceof TextView ? ((TextView) view).getTextColors() : null));
        setDarkHintTextColor(ThemeAttributeReader.getColorStateListOrDefault(typedArray, 27, view instanceof TextView ? ((TextView) view).getHintTextColors() : null));
        setLightHintTextColor(ThemeAttributeReader.getColorStateListOrDefault(typedArray, 28, view instanceof TextView ? ((TextView) view).getHintTextColors() : null));
        setDarkLinkTextColor(ThemeAttributeReader.getColorStateListOrDefault(typedArray, 29, view instanceof TextView ? ((TextView) view).getLinkTextColors() : null));
        setLightLinkTextColor(ThemeAttributeReader.getColorStateListOrDefault(typedArray, 30, view instanceof TextView ? ((TextView) view).getLinkTextColors() : null));
        // From here on each integer attribute goes through its setter, so it is both stored and,
        // when the theme and view type match, applied.
        setDarkImageRes(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 20));
        setLightImageRes(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 21));
        setDarkTint(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 22));
        setLightTint(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 23));
        // Sides are set in the order top (font family), bottom (font size), left (text style),
        // right (font extra).
        setDarkFontFamily(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 18));
        setLightFontFamily(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 19));
        setDarkFontSize(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 12));
        setLightFontSize(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 13));
        setDarkTextStyle(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 14));
        setLightTextStyle(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 15));
        setDarkFontExtra(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 16));
        setLightFontExtra(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 17));
        setDarkDividerRes(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 10));
        setLightDividerRes(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 11));
        setDarkButtonRes(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 8));
        setLightButtonRes(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 9));
        // Track is set before thumb, and both reach the view only when it is a SwitchCompat.
        setDarkTrackRes(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 33));
        setLightTrackRes(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 34));
        setDarkThumbRes(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 31));
        setLightThumbRes(ThemeAttributeReader.getResourceIdOrDefault(typedArray, 32));
        // Scales come from the float reader; setDarkScale and setLightScale skip -1f.
        setDarkScale(ThemeAttributeReader.getFloatOrDefault(typedArray, 35));
        setLightScale(ThemeAttributeReader.getFloatOrDefault(typedArray, 36));
        ThemeAttributeReader.getBooleanOrDefault(typedArray, 1, false);
        ThemeAttributeReader.getBooleanOrDefault(typedArray, 0, false);
        // compact is assigned directly with no setter, so nothing on the view changes for it.
        compact = ThemeAttributeReader.getBooleanOrDefault(typedArray, 24, false);
        // Recycled only after the last read, since a recycled TypedArray must not be read again.
        // It is skipped when attrs was null and nothing was obtained.
        if (typedArray != null) {
            typedArray.recycle();
        }
    }

    /**
     * ContextCompat.getColor returns the ARGB int for the id, takes the default color of a
     * color-state-list resource, and throws Resources.NotFoundException for an unknown id.
     */
    private static int resolveColor(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }

    /**
     * Switches one view to themeType, using the values stored in the object its
     * getThemeAttributes() returns. Unlike the setters, it does not ask ThemePreferences before
     * applying text, image, divider or switch values.
     */
    public static void applyTheme(View view, ThemeType themeType) {
        // The checks run in this order and the first match wins, so a view goes through at most
        // one branch of this chain.
        if (view instanceof theme.TextView) {
            // Any themeType other than DARK, null included, takes the light branch.
            if (themeType == ThemeType.DARK) {
                theme.TextView textView = (theme.TextView) view;
                // Each property is applied only if it is set for the target theme. Unset ones keep
                // what the previous theme left, so a property set for dark but not for light stays
                // dark after a switch to light.
                if (textView.getThemeAttributes().darkTextColor != null) {
                    textView.setTextColor(textView.getThemeAttributes().darkTextColor);
                }
                if (textView.getThemeAttributes().darkHintTextColor != null) {
                    textView.setHintTextColor(textView.getThemeAttributes().darkHintTextColor);
                }
                if (textView.getThemeAttributes().darkLinkTextColor != null) {
                    textView.setLinkTextColor(textView.getThemeAttributes().darkLinkTextColor);
                }
                // The four ThemeViewUtils calls mirror the setters: top for font family, bottom
                // for font size, left for text style, right for font extra.
                if (textView.getThemeAttributes().darkFontFamily != -1) {
                    ThemeViewUtils.setTopDrawable(textView, textView.getThemeAttributes().darkFontFamily);
                }
                if (textView.getThemeAttributes().darkFontSize != -1) {
                    ThemeViewUtils.setBottomDrawable(textView, textView.getThemeAttributes().darkFontSize);
                }
                if (textView.getThemeAttributes().darkTextStyle != -1) {
                    ThemeViewUtils.setLeftDrawable(textView, textView.getThemeAttributes().darkTextStyle);
                }
                if (textView.getThemeAttributes().darkFontExtra != -1) {
                    ThemeViewUtils.setRightDrawable(textView, textView.getThemeAttributes().darkFontExtra);
                }
            } else {
                theme.TextView textView = (theme.TextView) view;
                if (textView.getThemeAttributes().lightTextColor != null) {
                    textView.setTextColor(textView.getThemeAttributes().lightTextColor);
                }
                if (textView.getThemeAttributes().lightHintTextColor != null) {
                    textView.setHintTextColor(textView.getThemeAttributes().lightHintTextColor);
                }
                if (textView.getThemeAttributes().lightLinkTextColor != null) {
                    textView.setLinkTextColor(textView.getThemeAttributes().lightLinkTextColor);
                }
                if (textView.getThemeAttributes().lightFontFamily != -1) {
                    ThemeViewUtils.setTopDrawable(textView, textView.getThemeAttributes().lightFontFamily);
                }
                if (textView.getThemeAttributes().lightFontSize != -1) {
                    ThemeViewUtils.setBottomDrawable(textView, textView.getThemeAttributes().lightFontSize);
                }
                if (textView.getThemeAttributes().lightTextStyle != -1) {
                    ThemeViewUtils.setLeftDrawable(textView, textView.getThemeAttributes().lightTextStyle);
                }
                if (textView.getThemeAttributes().lightFontExtra != -1) {
                    ThemeViewUtils.setRightDrawable(textView, textView.getThemeAttributes().lightFontExtra);
                }
            }
        } else if (view instanceof theme.EditText) {
            // theme.EditText gets the same set as theme.TextView: three color lists and four
            // drawable sides.
            if (themeType == ThemeType.DARK) {
                theme.EditText editText = (theme.EditText) view;
                if (editText.getThemeAttributes().darkTextColor != null) {
                    editText.setTextColor(editText.getThemeAttributes().darkTextColor);
                }
                if (editText.getThemeAttributes().darkHintTextColor != null) {
                    editText.setHintTextColor(editText.getThemeAttributes().darkHintTextColor);
                }
                if (editText.getThemeAttributes().darkLinkTextColor != null) {
                    editText.setLinkTextColor(editText.getThemeAttributes().darkLinkTextColor);
                }
                if (editText.getThemeAttributes().darkFontFamily != -1) {
                    ThemeViewUtils.setTopDrawable(editText, editText.getThemeAttributes().darkFontFamily);
                }
                if (editText.getThemeAttributes().darkFontSize != -1) {
                    ThemeViewUtils.setBottomDrawable(editText, editText.getThemeAttributes().darkFontSize);
                }
                if (editText.getThemeAttributes().darkTextStyle != -1) {
                    ThemeViewUtils.setLeftDrawable(editText, editText.getThemeAttributes().darkTextStyle);
                }
                if (editText.getThemeAttributes().darkFontExtra != -1) {
                    ThemeViewUtils.setRightDrawable(editText, editText.getThemeAttributes().darkFontExtra);
                }
            } else {
                theme.EditText editText = (theme.EditText) view;
                if (editText.getThemeAttributes().lightTextColor != null) {
                    editText.setTextColor(editText.getThemeAttributes().lightTextColor);
                }
                if (editText.getThemeAttributes().lightHintTextColor != null) {
                    editText.setHintTextColor(editText.getThemeAttributes().lightHintTextColor);
                }
                if (editText.getThemeAttributes().lightLinkTextColor != null) {
                    editText.setLinkTextColor(editText.getThemeAttributes().lightLinkTextColor);
                }
                if (editText.getThemeAttributes().lightFontFamily != -1) {
                    ThemeViewUtils.setTopDrawable(editText, editText.getThemeAttributes().lightFontFamily);
                }
                if (editText.getThemeAttributes().lightFontSize != -1) {
                    ThemeViewUtils.setBottomDrawable(editText, editText.getThemeAttributes().lightFontSize);
                }
                if (editText.getThemeAttributes().lightTextStyle != -1) {
                    ThemeViewUtils.setLeftDrawable(editText, editText.getThemeAttributes().lightTextStyle);
                }
                if (editText.getThemeAttributes().lightFontExtra != -1) {
                    ThemeViewUtils.setRightDrawable(editText, editText.getThemeAttributes().lightFontExtra);
                }
            }
        } else if (view instanceof theme.Button) {
            // theme.Button gets that same set of three color lists and four sides.
            if (themeType == ThemeType.DARK) {
                theme.Button button = (theme.Button) view;
                if (button.getThemeAttributes().darkTextColor != null) {
                    button.setTextColor(button.getThemeAttributes().darkTextColor);
                }
                if (button.getThemeAttributes().darkHintTextColor != null) {
                    button.setHintTextColor(button.getThemeAttributes().darkHintTextColor);
                }
                if (button.getThemeAttributes().darkLinkTextColor != null) {
                    button.setLinkTextColor(button.getThemeAttributes().darkLinkTextColor);
                }
                if (button.getThemeAttributes().darkFontFamily != -1) {
                    ThemeViewUtils.setTopDrawable(button, button.getThemeAttributes().darkFontFamily);
                }
                if (button.getThemeAttributes().darkFontSize != -1) {
                    ThemeViewUtils.setBottomDrawable(button, button.getThemeAttributes().darkFontSize);
                }
                if (button.getThemeAttributes().darkTextStyle != -1) {
                    ThemeViewUtils.setLeftDrawable(button, button.getThemeAttributes().darkTextStyle);
                }
                if (button.getThemeAttributes().darkFontExtra != -1) {
                    ThemeViewUtils.setRightDrawable(button, button.getThemeAttributes().darkFontExtra);
                }
            } else {
                theme.Button button = (theme.Button) view;
                if (button.getThemeAttributes().lightTextColor != null) {
                    button.setTextColor(button.getThemeAttributes().lightTextColor);
                }
                if (button.getThemeAttributes().lightHintTextColor != null) {
                    button.setHintTextColor(button.getThemeAttributes().lightHintTextColor);
                }
                if (button.getThemeAttributes().lightLinkTextColor != null) {
                    button.setLinkTextColor(button.getThemeAttributes().lightLinkTextColor);
                }
                if (button.getThemeAttributes().lightFontFamily != -1) {
                    ThemeViewUtils.setTopDrawable(button, button.getThemeAttributes().lightFontFamily);
                }
                if (button.getThemeAttributes().lightFontSize != -1) {
                    ThemeViewUtils.setBottomDrawable(button, button.getThemeAttributes().lightFontSize);
                }
                if (button.getThemeAttributes().lightTextStyle != -1) {
                    ThemeViewUtils.setLeftDrawable(button, button.getThemeAttributes().lightTextStyle);
                }
                if (button.getThemeAttributes().lightFontExtra != -1) {
                    ThemeViewUtils.setRightDrawable(button, button.getThemeAttributes().lightFontExtra);
                }
            }
        } else if (view instanceof theme.ImageView) {
            if (themeType == ThemeType.DARK) {
                theme.ImageView imageView = (theme.ImageView) view;
                // Unlike the ImageButton branch, the tint here is a color filter built from one
                // resolved color, so a color-state-list resource contributes only its default
                // color.
                if (imageView.getThemeAttributes().darkImageRes != -1) {
                    imageView.setImageResource(imageView.getThemeAttributes().darkImageRes);
                }
                if (imageView.getThemeAttributes().darkTint != -1) {
                    imageView.setColorFilter(ContextCompat.getColor(view.getContext(), imageView.getThemeAttributes().darkTint), PorterDuff.Mode.SRC_IN);
                }
            } else {
                theme.ImageView imageView = (theme.ImageView) view;
                if (imageView.getThemeAttributes().lightImageRes != -1) {
                    imageView.setImageResource(imageView.getThemeAttributes().lightImageRes);
                }
                if (imageView.getThemeAttributes().lightTint != -1) {
                    imageView.setColorFilter(ContextCompat.getColor(view.getContext(), imageView.getThemeAttributes().lightTint), PorterDuff.Mode.SRC_IN);
                }
            }
        } else if (view instanceof theme.ImageButton) {
            // ImageButton swaps its image and re-applies its stored tint as a tint list.
            if (themeType == ThemeType.DARK) {
                theme.ImageButton imageButton = (theme.ImageButton) view;
                if (imageButton.getThemeAttributes().darkImageRes != -1) {
                    imageButton.setImageResource(imageButton.getThemeAttributes().darkImageRes);
                }
                if (imageButton.getThemeAttributes().darkTint != -1) {
                    // The mode is set before the list, as in setDarkTint, so ImageButton tints
                    // follow the view's state when the resource is a state list.
                    ImageViewCompat.setImageTintMode(imageButton, PorterDuff.Mode.SRC_IN);
                    ImageViewCompat.setImageTintList(imageButton, ContextCompat.getColorStateList(view.getContext(), imageButton.getThemeAttributes().darkTint));
                }
            } else {
                theme.ImageButton imageButton = (theme.ImageButton) view;
                if (imageButton.getThemeAttributes().lightImageRes != -1) {
                    imageButton.setImageResource(imageButton.getThemeAttributes().lightImageRes);
                }
                if (imageButton.getThemeAttributes().lightTint != -1) {
                    ImageViewCompat.setImageTintMode(imageButton, PorterDuff.Mode.SRC_IN);
                    ImageViewCompat.setImageTintList(imageButton, ContextCompat.getColorStateList(view.getContext(), imageButton.getThemeAttributes().lightTint));
                }
            }
        } else if (view instanceof theme.LinearLayout) {
            // Only the divider is switched here; backgrounds are left to the ThemeAware step
            // below.
            if (themeType == ThemeType.DARK) {
                theme.LinearLayout linearLayout = (theme.LinearLayout) view;
                if (linearLayout.getThemeAttributes().darkDividerRes != -1) {
                    linearLayout.setDividerDrawable(ContextCompat.getDrawable(linearLayout.getContext(), linearLayout.getThemeAttributes().darkDividerRes));
                }
            } else {
                theme.LinearLayout linearLayout = (theme.LinearLayout) view;
                if (linearLayout.getThemeAttributes().lightDividerRes != -1) {
                    linearLayout.setDividerDrawable(ContextCompat.getDrawable(linearLayout.getContext(), linearLayout.getThemeAttributes().lightDividerRes));
                }
            }
        } else if (view instanceof theme.CheckBox) {
            // CheckBox gets its text color but neither hint nor link color, plus its button
            // drawable and the four drawable sides.
            if (themeType == ThemeType.DARK) {
                theme.CheckBox checkBox = (theme.CheckBox) view;
                if (checkBox.getThemeAttributes().darkTextColor != null) {
                    checkBox.setTextColor(checkBox.getThemeAttributes().darkTextColor);
                }
                if (checkBox.getThemeAttributes().darkButtonRes != -1) {
                    checkBox.setButtonDrawable(checkBox.getThemeAttributes().darkButtonRes);
                }
                if (checkBox.getThemeAttributes().darkFontFamily != -1) {
                    ThemeViewUtils.setTopDrawable(checkBox, checkBox.getThemeAttributes().darkFontFamily);
                }
                if (checkBox.getThemeAttributes().darkFontSize != -1) {
                    ThemeViewUtils.setBottomDrawable(checkBox, checkBox.getThemeAttributes().darkFontSize);
                }
                if (checkBox.getThemeAttributes().darkTextStyle != -1) {
                    ThemeViewUtils.setLeftDrawable(checkBox, checkBox.getThemeAttributes().darkTextStyle);
                }
                if (checkBox.getThemeAttributes().darkFontExtra != -1) {
                    ThemeViewUtils.setRightDrawable(checkBox, checkBox.getThemeAttributes().darkFontExtra);
                }
            } else {
                theme.CheckBox checkBox = (theme.CheckBox) view;
                if (checkBox.getThemeAttributes().lightTextColor != null) {
                    checkBox.setTextColor(checkBox.getThemeAttributes().lightTextColor);
                }
                if (checkBox.getThemeAttributes().lightButtonRes != -1) {
                    checkBox.setButtonDrawable(checkBox.getThemeAttributes().lightButtonRes);
                }
                if (checkBox.getThemeAttributes().lightFontFamily != -1) {
                    ThemeViewUtils.setTopDrawable(checkBox, checkBox.getThemeAttributes().lightFontFamily);
                }
                if (checkBox.getThemeAttributes().lightFontSize != -1) {
                    ThemeViewUtils.setBottomDrawable(checkBox, checkBox.getThemeAttributes().lightFontSize);
                }
                if (checkBox.getThemeAttributes().lightTextStyle != -1) {
                    ThemeViewUtils.setLeftDrawable(checkBox, checkBox.getThemeAttributes().lightTextStyle);
                }
                if (checkBox.getThemeAttributes().lightFontExtra != -1) {
                    ThemeViewUtils.setRightDrawable(checkBox, checkBox.getThemeAttributes().lightFontExtra);
                }
            }
        } else if (view instanceof theme.RadioButton) {
            // RadioButton gets the same set as CheckBox.
            if (themeType == ThemeType.DARK) {
                theme.RadioButton radioButton = (theme.RadioButton) view;
                if (radioButton.getThemeAttributes().darkTextColor != null) {
                    radioButton.setTextColor(radioButton.getThemeAttributes().darkTextColor);
                }
                if (radioButton.getThemeAttributes().darkButtonRes != -1) {
                    radioButton.setButtonDrawable(radioButton.getThemeAttributes().darkButtonRes);
                }
                if (radioButton.getThemeAttributes().darkFontFamily != -1) {
                    ThemeViewUtils.setTopDrawable(radioButton, radioButton.getThemeAttributes().darkFontFamily);
                }
                if (radioButton.getThemeAttributes().darkFontSize != -1) {
                    ThemeViewUtils.setBottomDrawable(radioButton, radioButton.getThemeAttributes().darkFontSize);
                }
                if (radioButton.getThemeAttributes().darkTextStyle != -1) {
                    ThemeViewUtils.setLeftDrawable(radioButton, radioButton.getThemeAttributes().darkTextStyle);
                }
                if (radioButton.getThemeAttributes().darkFontExtra != -1) {
                    ThemeViewUtils.setRightDrawable(radioButton, radioButton.getThemeAttributes().darkFontExtra);
                }
            } else {
                theme.RadioButton radioButton = (theme.RadioButton) view;
                if (radioButton.getThemeAttributes().lightTextColor != null) {
                    radioButton.setTextColor(radioButton.getThemeAttributes().lightTextColor);
                }
                if (radioButton.getThemeAttributes().lightButtonRes != -1) {
                    radioButton.setButtonDrawable(radioButton.getThemeAttributes().lightButtonRes);
                }
                if (radioButton.getThemeAttributes().lightFontFamily != -1) {
                    ThemeViewUtils.setTopDrawable(radioButton, radioButton.getThemeAttributes().lightFontFamily);
                }
                if (radioButton.getThemeAttributes().lightFontSize != -1) {
                    ThemeViewUtils.setBottomDrawable(radioButton, radioButton.getThemeAttributes().lightFontSize);
                }
                if (radioButton.getThemeAttributes().lightTextStyle != -1) {
                    ThemeViewUtils.setLeftDrawable(radioButton, radioButton.getThemeAttributes().lightTextStyle);
                }
                if (radioButton.getThemeAttributes().lightFontExtra != -1) {
                    ThemeViewUtils.setRightDrawable(radioButton, radioButton.getThemeAttributes().lightFontExtra);
                }
            }
        } else if (view instanceof theme.SwitchCompat) {
            // Besides its text color and the four sides, the switch gets its button drawable,
            // thumb, track and scale.
            if (themeType == ThemeType.DARK) {
                theme.SwitchCompat switchCompat = (theme.SwitchCompat) view;
                if (switchCompat.getThemeAttributes().darkTextColor != null) {
                    switchCompat.setTextColor(switchCompat.getThemeAttributes().darkTextColor);
                }
                if (switchCompat.getThemeAttributes().darkButtonRes != -1) {
                    ((SwitchCompat) view).setButtonDrawable(switchCompat.getThemeAttributes().darkButtonRes);
                }
                if (switchCompat.getThemeAttributes().darkThumbRes != -1) {
                    ((SwitchCompat) view).setThumbResource(switchCompat.getThemeAttributes().darkThumbRes);
                }
                if (switchCompat.getThemeAttributes().darkTrackRes != -1) {
                    ((SwitchCompat) view).setTrackResource(switchCompat.getThemeAttributes().darkTrackRes);
                }
                // The float field is compared with the int -1 after promotion, so -1f counts as
                // unset here as well.
                if (switchCompat.getThemeAttributes().darkScale != -1) {
                    switchCompat.scale = switchCompat.getThemeAttributes().darkScale;
                }
                if (switchCompat.getThemeAttributes().darkFontFamily != -1) {
                    ThemeViewUtils.setTopDrawable(switchCompat, switchCompat.getThemeAttributes().darkFontFamily);
                }
                if (switchCompat.getThemeAttributes().darkFontSize != -1) {
                    ThemeViewUtils.setBottomDrawable(switchCompat, switchCompat.getThemeAttributes().darkFontSize);
                }
                if (switchCompat.getThemeAttributes().darkTextStyle != -1) {
                    ThemeViewUtils.setLeftDrawable(switchCompat, switchCompat.getThemeAttributes().darkTextStyle);
                }
                if (switchCompat.getThemeAttributes().darkFontExtra != -1) {
                    ThemeViewUtils.setRightDrawable(switchCompat, switchCompat.getThemeAttributes().darkFontExtra);
                }
            } else {
                theme.SwitchCompat switchCompat = (theme.SwitchCompat) view;
                if (switchCompat.getThemeAttributes().lightTextColor != null) {
                    switchCompat.setTextColor(switchCompat.getThemeAttributes().lightTextColor);
                }
                if (switchCompat.getThemeAttributes().lightButtonRes != -1) {
                    ((SwitchCompat) view).setButtonDrawable(switchCompat.getThemeAttributes().lightButtonRes);
                }
                if (switchCompat.getThemeAttributes().lightThumbRes != -1) {
                    ((SwitchCompat) view).setThumbResource(switchCompat.getThemeAttributes().lightThumbRes);
                }
                if (switchCompat.getThemeAttributes().lightTrackRes != -1) {
                    ((SwitchCompat) view).setTrackResource(switchCompat.getThemeAttributes().lightTrackRes);
                }
                if (switchCompat.getThemeAttributes().lightScale != -1) {
                    switchCompat.scale = switchCompat.getThemeAttributes().lightScale;
                }
                if (switchCompat.getThemeAttributes().lightFontFamily != -1) {
                    ThemeViewUtils.setTopDrawable(switchCompat, switchCompat.getThemeAttributes().lightFontFamily);
                }
                if (switchCompat.getThemeAttributes().lightFontSize != -1) {
                    ThemeViewUtils.setBottomDrawable(switchCompat, switchCompat.getThemeAttributes().lightFontSize);
                }
                if (switchCompat.getThemeAttributes().lightTextStyle != -1) {
                    ThemeViewUtils.setLeftDrawable(switchCompat, switchCompat.getThemeAttributes().lightTextStyle);
                }
                if (switchCompat.getThemeAttributes().lightFontExtra != -1) {
                    ThemeViewUtils.setRightDrawable(switchCompat, switchCompat.getThemeAttributes().lightFontExtra);
                }
            }
        }
        // Backgrounds are handled apart from the chain above, for any ThemeAware view. They go
        // through applyBackground, so a theme switch rebuilds corner radius, stroke and CardView
        // colors.
        if (view instanceof ThemeAware) {
            // applyBackground asks ThemePreferences, not themeType, for the stroke choice.
            // ThemePreferences must already report the target theme before applyTheme runs, or the
            // stroke is picked for the theme the preferences still report.
            if (themeType == ThemeType.DARK) {
                ThemeAware themeAware = (ThemeAware) view;
                // A background left unset for the target theme keeps the current background in
                // place.
                if (themeAware.getThemeAttributes().darkBackground != -1) {
                    themeAware.getThemeAttributes().applyBackground(themeAware.getThemeAttributes().darkBackground);
                }
            } else {
                ThemeAware themeAware = (ThemeAware) view;
                if (themeAware.getThemeAttributes().lightBackground != -1) {
                    themeAware.getThemeAttributes().applyBackground(themeAware.getThemeAttributes().lightBackground);
                }
            }
        }
    }
}
