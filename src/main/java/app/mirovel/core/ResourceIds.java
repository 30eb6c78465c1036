/*
 * Integer constants, one per resource name, for code that refers to resources by id; being
 * compile-time constants, they are inlined into callers, which must be recompiled after any
 * change.
 */
package app.mirovel.core;

public final class ResourceIds {
    public static final int activity_url_mode_selection = 2131492897;
    public static final int custom_dialog = 2131492901;
    public static final int notification_action = 2131493021;
    public static final int notification_action_tombstone = 2131493022;
    public static final int notification_template_custom_big = 2131493029;
    public static final int notification_template_icon_group = 2131493030;
    public static final int notification_template_part_chronometer = 2131493034;
    public static final int notification_template_part_time = 2131493035;
}
