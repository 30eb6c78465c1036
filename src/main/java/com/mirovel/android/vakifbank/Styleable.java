/*
 * Named handles to the generated styleable arrays: views pass Styleable.X to
 * obtainStyledAttributes and read values at the indices in each field's comment. An index holds
 * only while attrs.xml keeps its attributes in the listed order, so adding or reordering one
 * shifts the numbers these comments and their readers depend on.
 */
package com.mirovel.android.vakifbank;

/**
 * Attribute arrays of the app's own views, read with obtainStyledAttributes at fixed indices.
 * Each array is the declare-styleable of the same name in res/values/attrs.xml; the attribute ids
 * are pinned in res/values/public.xml in declaration order, so index i is the i-th attribute there.
 */
public final class Styleable {

    /** 0 circleColor, 1 circleNoPadding */
    public static final int[] CircleView = R.styleable.CircleView;

    /** 0 gothamFont (bold 0, book 1, light 2, medium 3, thin 4, ultra 5) */
    public static final int[] GothamNarrow = R.styleable.GothamNarrow;

    /** 0 gtlIndicatorColor, 1 gtlTextColor */
    public static final int[] GothamTabLayout = R.styleable.GothamTabLayout;

    /** 0 mtBackIcon, 1 mtCloseIcon, 2 mtMenuIcon, 3 mtTitleColor */
    public static final int[] MirovelToolbar = R.styleable.MirovelToolbar;

    /**
     * 0 rcAxisColor, 1 rcGradientEndColor, 2 rcGradientStartColor, 3 rcGridColor, 4 rcGradientEnabled,
     * 5 rcLabelsColor, 6 rcLineColor
     */
    public static final int[] RalriRaChartView = R.styleable.RalriRaChartView;

    /**
     * Dark/light pairs as ThemeViewHelper.readAttributes reads them: 0 themedFlagDark, 1 themedFlagLight,
     * 2 themedCornerRadius, 3-4 background, 5-6 strokeColor, 7 themedStrokeWidth, 8-9 button, 10-11 divider,
     * 12-13 fontSize, 14-15 textStyle, 16-17 fontExtra, 18-19 fontFamily, 20-21 image, 22-23 tint,
     * 24 themedCompact, 25-26 textColor, 27-28 hintTextColor, 29-30 linkTextColor, 31-32 thumb, 33-34 track,
     * 35-36 scale
     */
    public static final int[] ThemedView = R.styleable.ThemedView;

    /**
     * No instances; the class only holds constants.
     */
    private Styleable() {
    }
}
