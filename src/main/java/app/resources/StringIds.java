/*
 * Defines named int constants that share the upper half 0x7f10, rise with alphabetical name order
 * from 0x7f10012d, and never repeat. Declared values are compile-time constants inlined into the
 * code that reads them, while the blank finals get their numbers in the static block during class
 * initialization.
 */
package app.resources;

public final class StringIds {
    public static final int abc_action_bar_home_description = 0x7f10012d;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 0x7f10012f;
    public static final int abc_action_mode_done = 0x7f100130;
    public static final int abc_activity_chooser_view_see_all = 0x7f100131;
    public static final int abc_activitychooserview_choose_application = 0x7f100132;
    public static final int abc_capital_off = 0x7f100133;
    public static final int abc_capital_on = 0x7f100134;
    /**
     * The nine abc_menu_*_shortcut_label fields and abc_prepend_shortcut_label take the
     * consecutive values 0x7f100135 to 0x7f10013e, all set in the static block.
     */
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 0x7f10013f;
    public static final int abc_searchview_description_clear = 0x7f100140;
    public static final int abc_searchview_description_query = 0x7f100141;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 0x7f100143;
    public static final int abc_searchview_description_voice = 0x7f100144;
    public static final int abc_shareactionprovider_share_with = 0x7f100145;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100146;
    public static final int abc_toolbar_collapse_description = 0x7f100147;
    /**
     * The values jump from 0x7f100147 to 0x7f1001da; everything before this forms an unbroken run
     * starting at 0x7f10012d.
     */
    public static final int search_menu_title = 0x7f1001da;
    public static final int status_bar_notification_info_overflow = 0x7f1001db;

    static {
        // This block runs at class initialization, and each assignment lands in a hole of the
        // declared run. For example, 0x7f10012e falls between abc_action_bar_home_description at
        // 0x7f10012d and abc_action_menu_overflow_description at 0x7f10012f.
        abc_action_bar_up_description = 0x7f10012e;
        abc_menu_alt_shortcut_label = 0x7f100135;
        abc_menu_ctrl_shortcut_label = 0x7f100136;
        abc_menu_delete_shortcut_label = 0x7f100137;
        abc_menu_enter_shortcut_label = 0x7f100138;
        abc_menu_function_shortcut_label = 0x7f100139;
        abc_menu_meta_shortcut_label = 0x7f10013a;
        abc_menu_shift_shortcut_label = 0x7f10013b;
        abc_menu_space_shortcut_label = 0x7f10013c;
        abc_menu_sym_shortcut_label = 0x7f10013d;
        abc_prepend_shortcut_label = 0x7f10013e;
        abc_searchview_description_search = 0x7f100142;
    }
}
