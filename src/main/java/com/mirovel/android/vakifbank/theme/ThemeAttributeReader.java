/*
 * Reads single values from a styled-attributes TypedArray. When the array itself is null, each
 * method returns a fixed or given default, so callers can pass a missing attribute set straight
 * through.
 */
package com.mirovel.android.vakifbank.theme;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class ThemeAttributeReader {

    public static int getDimensionOrDefault(TypedArray attributes, int attribute, int defaultResource) {
        if (attributes != null) {
            // defaultResource serves as a pixel size, not a resource id, when the attribute is
            // unset.
            return attributes.getDimensionPixelSize(attribute, defaultResource);
        } else {
            return defaultResource;
        }
    }

    public static int getResourceIdOrDefault(TypedArray attributes, int attribute) {
        if (attributes != null) {
            // -1 signals no resource, both for a null array and for an unset attribute.
            return attributes.getResourceId(attribute, -1);
        } else {
            return -1;
        }
    }

    public static ColorStateList getColorStateListOrDefault(TypedArray attributes, int attribute, ColorStateList defaultColor) {
        if (attributes != null) {
            // With a non-null array, an unset attribute yields null; defaultColor applies only
            // when the array itself is null.
            return attributes.getColorStateList(attribute);
        } else {
            return defaultColor;
        }
    }

    public static boolean getBooleanOrDefault(TypedArray attributes, int attribute, boolean defaultValue) {
        if(attributes != null) {
            return attributes.getBoolean(attribute, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static float getFloatOrDefault(TypedArray attributes, int attribute) {
        if(attributes != null) {
            // 1f is the default for both a null array and an unset attribute.
            return attributes.getFloat(attribute, 1f);
        } else {
            return 1f;
        }
    }
}
