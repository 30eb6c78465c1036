/*
 * Holds one default layout configuration for each dialog kind: alert, input, map, list and
 * navigate. Each configuration names a layout resource and the view ids a dialog looks up in it. A
 * lazily created shared instance backs every static getter and setter, so the defaults are built
 * on first access and can then be swapped one kind at a time. initDefaults fills all five from
 * this module's resources, while each static setter replaces a single kind on the shared instance
 * only.
 */
package com.mirovel.android.core.view.dialog;

import com.mirovel.android.core.view.R;

public class DialogManagerConfig {

    /**
     * Created on the first call to instance(); every static getter and setter goes through it.
     */
    private static DialogManagerConfig instance;

    /**
     * Each style field is set by initDefaults and may be replaced through its static setter; a
     * null passed to a setter is stored as is and handed back by the matching getter.
     */
    private MirovelDialogLayoutConfig.DMap defaulMapDialogStyle;
    private MirovelDialogLayoutConfig.Alert defaultAlertDialogStyle;
    private MirovelDialogLayoutConfig.DInput defaultInputDialogStyle;
    private MirovelDialogLayoutConfig.DList defaultListDialogStyle;
    private MirovelDialogLayoutConfig.Navigate defaultNavigateLayoutConfig;

    /**
     * Builds all five defaults at once. An object made with this public constructor is separate
     * from the shared instance, so the static getters never read its fields and the static setters
     * never change them.
     */
    public DialogManagerConfig() {
        initDefaults();
    }

    /**
     * Calling any getter creates the shared instance first, so defaults exist even if no setter
     * was ever called.
     */
    public static MirovelDialogLayoutConfig.DMap getDefaulMapDialogStyle() {
        return instance().defaulMapDialogStyle;
    }

    public static MirovelDialogLayoutConfig.Alert getDefaultAlertDialogStyle() {
        return instance().defaultAlertDialogStyle;
    }

    public static MirovelDialogLayoutConfig.DInput getDefaultInputDialogStyle() {
        return instance().defaultInputDialogStyle;
    }

    public static MirovelDialogLayoutConfig.DList getDefaultListDialogStyle() {
        return instance().defaultListDialogStyle;
    }

    public static MirovelDialogLayoutConfig.Navigate getDefaultNavigateLayoutConfig() {
        return instance().defaultNavigateLayoutConfig;
    }

    /**
     * The first call creates the instance and runs initDefaults through the constructor; later
     * calls return that same object.
     */
    public static DialogManagerConfig instance() {
        if (instance == null) {
            instance = new DialogManagerConfig();
        }
        return instance;
    }

    /**
     * Replaces only the map default on the shared instance; the other four kinds keep their
     * current values.
     */
    public static void setDefaulMapDialogStyle(MirovelDialogLayoutConfig.DMap defaulMapDialogStyle) {
        instance().defaulMapDialogStyle = defaulMapDialogStyle;
    }

    public static void setDefaultAlertDialogStyle(MirovelDialogLayoutConfig.Alert defaultAlertDialogStyle) {
        instance().defaultAlertDialogStyle = defaultAlertDialogStyle;
    }

    public static void setDefaultInputDialogStyle(MirovelDialogLayoutConfig.DInput defaultInputDialogStyle) {
        instance().defaultInputDialogStyle = defaultInputDialogStyle;
    }

    public static void setDefaultListDialogStyle(MirovelDialogLayoutConfig.DList defaultListDialogStyle) {
        instance().defaultListDialogStyle = defaultListDialogStyle;
    }

    public static void setDefaultNavigateLayoutConfig(MirovelDialogLayoutConfig.Navigate defaultNavigateLayoutConfig) {
        instance().defaultNavigateLayoutConfig = defaultNavigateLayoutConfig;
    }

    /**
     * Passing -1 means the view is not present. For example, no default has a title icon, so
     * MirovelDialog never looks one up.
     */
    public void initDefaults() {

        // Alert, input, map and navigate share the base title container, button container, button
        // and close view ids and differ in their layout and content-specific ids. Calling
        // initDefaults again on the shared instance rebuilds all five and discards anything set
        // through the static setters.
        defaultAlertDialogStyle = new MirovelDialogLayoutConfig.Alert()
                .setLayout(R.layout.layout_dialog_alert)
                .setIdTitleContainerViewGroup(R.id.layoutDialogBase_frameLayout_titleContainer)
                .setIdTitleTextView(R.id.layoutDialogBase_textView_title)
                .setIdTitleIconImageView(-1)
                .setIdButtonContainerViewGroup(R.id.layoutDialogBase_linearLayout_buttonContainer)
                .setIdPositiveButton(R.id.layoutDialogBase_textView_positiveButton)
                .setIdNegativeButton(R.id.layoutDialogBase_textView_negativeButton)
                .setIdNeutralButton(R.id.layoutDialogBase_textView_neutralButton)
                .setIdCloseView(R.id.layoutDialogBase_view_close)
                .setIdContentTextView(R.id.layoutDialogAlert_textView_content);


        // Same base ids as the alert style, plus the label and edit text ids.
        defaultInputDialogStyle = new MirovelDialogLayoutConfig.DInput()
                .setLayout(R.layout.layout_dialog_input)
                .setIdTitleContainerViewGroup(R.id.layoutDialogBase_frameLayout_titleContainer)
                .setIdTitleTextView(R.id.layoutDialogBase_textView_title)
                .setIdTitleIconImageView(-1)
                .setIdButtonContainerViewGroup(R.id.layoutDialogBase_linearLayout_buttonContainer)
                .setIdPositiveButton(R.id.layoutDialogBase_textView_positiveButton)
                .setIdNegativeButton(R.id.layoutDialogBase_textView_negativeButton)
                .setIdNeutralButton(R.id.layoutDialogBase_textView_neutralButton)
                .setIdCloseView(R.id.layoutDialogBase_view_close)
                .setIdLabelTextView(R.id.layoutDialogInput_textView_label)
                .setIdInputEditText(R.id.layoutDialogInput_editText_input);

        // Besides the base ids, the map style sets a row container, a separate row layout with
        // name and value ids, and a sub-value id.
        defaulMapDialogStyle = new MirovelDialogLayoutConfig.DMap()
                .setLayout(R.layout.layout_dialog_map)
                .setIdTitleContainerViewGroup(R.id.layoutDialogBase_frameLayout_titleContainer)
                .setIdTitleTextView(R.id.layoutDialogBase_textView_title)
                .setIdTitleIconImageView(-1)
                .setIdButtonContainerViewGroup(R.id.layoutDialogBase_linearLayout_buttonContainer)
                .setIdPositiveButton(R.id.layoutDialogBase_textView_positiveButton)
                .setIdNegativeButton(R.id.layoutDialogBase_textView_negativeButton)
                .setIdNeutralButton(R.id.layoutDialogBase_textView_neutralButton)
                .setIdLinearLayoutRowContainer(R.id.layoutDialogMap_linearLayout_rowContainer)
                .setLayoutMapRow(R.layout.row_dialog_map)
                .setIdRowNameTextView(R.id.rowDialogMap_textView_name)
                .setIdRowValueTextView(R.id.rowDialogMap_textView_value)
                .setIdCloseView(R.id.layoutDialogBase_view_close)
                .setIdRowSubValueTextView(R.id.layoutDialogMap_textView_subContent);

        // The only style whose title and button container ids come from its own layout instead of
        // the shared base ids; its rows add a sub text view and a check box.
        defaultListDialogStyle = new MirovelDialogLayoutConfig.DList()
                .setLayout(R.layout.layout_dialog_list)
                .setIdTitleContainerViewGroup(R.id.layoutDialogList_view_top)
                .setIdTitleTextView(R.id.layoutDialogBase_textView_title)
                .setIdTitleIconImageView(-1)
                .setIdButtonContainerViewGroup(R.id.layoutDialogList_view_bottom)
                .setIdPositiveButton(R.id.layoutDialogBase_textView_positiveButton)
                .setIdNegativeButton(R.id.layoutDialogBase_textView_negativeButton)
                .setIdNeutralButton(R.id.layoutDialogBase_textView_neutralButton)
                .setIdListView(R.id.layoutDialogList_listView)
                .setLayoutListRow(R.layout.row_dialog_list)
                .setIdListRowTextView(R.id.rowDialogList_textView)
                .setIdListRowSubTextView(R.id.rowDialogList_textView_sub)
                .setIdCloseView(R.id.layoutDialogBase_view_close)
                .setIdListRowCheckBox(R.id.rowDialogList_checkBox);

        // Navigate rows use a vertical button row layout with a single text view id, and the
        // dialog layout adds a label id.
        defaultNavigateLayoutConfig = new MirovelDialogLayoutConfig.Navigate()
                .setLayout(R.layout.layout_dialog_navigate)
                .setIdTitleContainerViewGroup(R.id.layoutDialogBase_frameLayout_titleContainer)
                .setIdTitleTextView(R.id.layoutDialogBase_textView_title)
                .setIdTitleIconImageView(-1)
                .setIdButtonContainerViewGroup(R.id.layoutDialogBase_linearLayout_buttonContainer)
                .setIdPositiveButton(R.id.layoutDialogBase_textView_positiveButton)
                .setIdNegativeButton(R.id.layoutDialogBase_textView_negativeButton)
                .setIdNeutralButton(R.id.layoutDialogBase_textView_neutralButton)
                .setIdLinearLayoutRowContainer(R.id.layoutDialogNavigate_linearLayout_rowContainer)
                .setLayoutVerticalButtonRow(R.layout.row_dialog_navigate)
                .setIdCloseView(R.id.layoutDialogBase_view_close)
                .setIdTextViewLabel(R.id.layoutDialogNavigate_textView_label)
                .setIdRowTextView(R.id.rowDialogNavigate_textView);
    }
}
