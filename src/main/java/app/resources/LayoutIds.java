/*
 * Defines named int constants whose values all share the upper half 0x7f0c; the lower halves rise
 * as the names sort alphabetically, and no value repeats. Fields initialized in their declarations
 * are compile-time constants copied into the classes that read them. The rest are blank finals,
 * filled by the static block when the class initializes.
 */
package app.resources;

public final class LayoutIds {
    public static final int abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = 0x7f0c0001;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 0x7f0c0004;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = 0x7f0c0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0008;
    public static final int abc_alert_dialog_material = 0x7f0c0009;
    public static final int abc_alert_dialog_title_material = 0x7f0c000a;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    /**
     * This is one of only two values declared inline between 0x7f0c000b and 0x7f0c001b; the other
     * is abc_select_dialog_material at 0x7f0c001a. The rest of that stretch comes from the static
     * block.
     */
    public static final int abc_screen_content_include = 0x7f0c0014;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material = 0x7f0c001a;
    public static final int abc_tooltip;
    /**
     * From here the numbers are sparse while still following name order: 0x7f0c001b is followed by
     * 0x7f0c0025, then the values jump to 0x7f0c009d and later to 0x7f0c0129.
     */
    public static final int custom_dialog = 0x7f0c0025;
    public static final int notification_action = 0x7f0c009d;
    public static final int notification_action_tombstone = 0x7f0c009e;
    public static final int notification_template_custom_big = 0x7f0c00a5;
    public static final int notification_template_icon_group = 0x7f0c00a6;
    public static final int notification_template_part_chronometer = 0x7f0c00aa;
    public static final int notification_template_part_time = 0x7f0c00ab;
    public static final int select_dialog_item_material = 0x7f0c0129;
    public static final int select_dialog_multichoice_material = 0x7f0c012a;
    public static final int select_dialog_singlechoice_material = 0x7f0c012b;
    public static final int support_simple_spinner_dropdown_item;

    static {
        // The block assigns the blank finals in declaration order, once each as the compiler
        // requires, and the values fill the gaps in 0x7f0c0000 to 0x7f0c001b. For example,
        // 0x7f0c0000 sits just below abc_action_bar_up_container at 0x7f0c0001.
        abc_action_bar_title_item = 0x7f0c0000;
        abc_action_menu_item_layout = 0x7f0c0002;
        abc_action_menu_layout = 0x7f0c0003;
        abc_action_mode_close_item_material = 0x7f0c0005;
        abc_cascading_menu_item_layout = 0x7f0c000b;
        abc_dialog_title_material = 0x7f0c000c;
        abc_expanded_menu_layout = 0x7f0c000d;
        abc_list_menu_item_checkbox = 0x7f0c000e;
        abc_list_menu_item_icon = 0x7f0c000f;
        abc_list_menu_item_layout = 0x7f0c0010;
        abc_list_menu_item_radio = 0x7f0c0011;
        abc_popup_menu_header_item_layout = 0x7f0c0012;
        abc_popup_menu_item_layout = 0x7f0c0013;
        abc_screen_simple = 0x7f0c0015;
        abc_screen_simple_overlay_action_mode = 0x7f0c0016;
        abc_screen_toolbar = 0x7f0c0017;
        abc_search_dropdown_item_icons_2line = 0x7f0c0018;
        abc_search_view = 0x7f0c0019;
        abc_tooltip = 0x7f0c001b;
        // This is the only static assignment outside the gapless low range: 0x7f0c012c follows
        // select_dialog_singlechoice_material at 0x7f0c012b, matching its last place in name
        // order.
        support_simple_spinner_dropdown_item = 0x7f0c012c;
    }
}
