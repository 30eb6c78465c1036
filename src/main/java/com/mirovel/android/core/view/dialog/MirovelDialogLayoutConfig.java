/*
 * Describes, for each dialog type, which layout to inflate and which view ids to bind; every value
 * starts at -1 and is filled by chained setters. Base holds the ids shared by all dialogs, and
 * each subclass adds its own and extends Base with itself as the type parameter, so shared setters
 * return the subclass. Dialogs read the values through getters, and MirovelAlertDialog shows the
 * convention: an id of -1 skips the view lookup.
 */
package com.mirovel.android.core.view.dialog;

/**
 * Layout and view ids of each dialog type; -1 means the view is absent.
 */
public class MirovelDialogLayoutConfig {

    /**
     * T is the concrete config; the unchecked casts to T hold only because each subclass passes
     * itself as T.
     */
    @SuppressWarnings("unchecked")
    public static class Base<T extends Base<T>> {
        /**
         * Layouts use the same -1 marker as view ids.
         */
        private int layoutBaseDialog = -1;
        private int idTitleContainerViewGroup = -1;
        private int idTitleTextView = -1;
        private int idTitleIconImageView = -1;
        private int idButtonContainerViewGroup = -1;
        private int idPositiveButton = -1;
        private int idNegativeButton = -1;
        private int idNeutralButton = -1;
        private int idCloseView = -1;

        /**
         * Stores any int without checks, so any value other than -1 counts as present; this setter
         * fills what getLayoutBaseDialog returns.
         */
        public T setLayout(int layout) {
            this.layoutBaseDialog = layout;
            return (T) this;
        }

        /**
         * The title container and the title text have separate ids, so a config can set one
         * without the other.
         */
        public T setIdTitleContainerViewGroup(int id) {
            this.idTitleContainerViewGroup = id;
            return (T) this;
        }

        public T setIdTitleTextView(int id) {
            this.idTitleTextView = id;
            return (T) this;
        }

        public T setIdTitleIconImageView(int id) {
            this.idTitleIconImageView = id;
            return (T) this;
        }

        /**
         * The button container and each button id are independent, and any of them may stay at -1.
         */
        public T setIdButtonContainerViewGroup(int id) {
            this.idButtonContainerViewGroup = id;
            return (T) this;
        }

        public T setIdPositiveButton(int id) {
            this.idPositiveButton = id;
            return (T) this;
        }

        public T setIdNegativeButton(int id) {
            this.idNegativeButton = id;
            return (T) this;
        }

        public T setIdNeutralButton(int id) {
            this.idNeutralButton = id;
            return (T) this;
        }

        public T setIdCloseView(int id) {
            this.idCloseView = id;
            return (T) this;
        }

        /**
         * Getters return -1 for anything never set.
         */
        public int getLayoutBaseDialog() {
            return layoutBaseDialog;
        }

        public int getIdTitleContainerViewGroup() {
            return idTitleContainerViewGroup;
        }

        public int getIdTitleTextView() {
            return idTitleTextView;
        }

        public int getIdTitleIconImageView() {
            return idTitleIconImageView;
        }

        public int getIdButtonContainerViewGroup() {
            return idButtonContainerViewGroup;
        }

        public int getIdPositiveButton() {
            return idPositiveButton;
        }

        public int getIdNegativeButton() {
            return idNegativeButton;
        }

        public int getIdNeutralButton() {
            return idNeutralButton;
        }

        public int getIdCloseView() {
            return idCloseView;
        }
    }

    /**
     * Adds only the content text id, which MirovelAlertDialog reads when it builds its content
     * view.
     */
    public static class Alert extends Base<Alert> {
        /**
         * When this stays at -1, alerts built with the config show no content text, because
         * setContent then has no view.
         */
        private int idContentTextView = -1;

        /**
         * Subclass setters return the subclass directly, so they can come before or after base
         * setters in one chain.
         */
        public Alert setIdContentTextView(int id) {
            this.idContentTextView = id;
            return this;
        }

        public int getIdContentTextView() {
            return idContentTextView;
        }
    }

    /**
     * Adds a label text id and an input edit text id to the shared ids.
     */
    public static class DInput extends Base<DInput> {
        private int idLabelTextView = -1;
        private int idInputEditText = -1;

        public DInput setIdLabelTextView(int id) {
            this.idLabelTextView = id;
            return this;
        }

        public DInput setIdInputEditText(int id) {
            this.idInputEditText = id;
            return this;
        }

        public int getIdLabelTextView() {
            return idLabelTextView;
        }

        public int getIdInputEditText() {
            return idInputEditText;
        }
    }

    /**
     * Pairs a row container id with a separate row layout and the ids of that row's name, value
     * and sub value text views.
     */
    public static class DMap extends Base<DMap> {
        private int idLinearLayoutRowContainer = -1;
        private int layoutMapRow = -1;
        private int idRowNameTextView = -1;
        private int idRowValueTextView = -1;
        private int idRowSubValueTextView = -1;

        public DMap setIdLinearLayoutRowContainer(int id) {
            this.idLinearLayoutRowContainer = id;
            return this;
        }

        public DMap setLayoutMapRow(int layout) {
            this.layoutMapRow = layout;
            return this;
        }

        public DMap setIdRowNameTextView(int id) {
            this.idRowNameTextView = id;
            return this;
        }

        public DMap setIdRowValueTextView(int id) {
            this.idRowValueTextView = id;
            return this;
        }

        public DMap setIdRowSubValueTextView(int id) {
            this.idRowSubValueTextView = id;
            return this;
        }

        public int getIdLinearLayoutRowContainer() {
            return idLinearLayoutRowContainer;
        }

        public int getLayoutMapRow() {
            return layoutMapRow;
        }

        public int getIdRowNameTextView() {
            return idRowNameTextView;
        }

        public int getIdRowValueTextView() {
            return idRowValueTextView;
        }

        public int getIdRowSubValueTextView() {
            return idRowSubValueTextView;
        }
    }

    /**
     * Pairs a list view id with a row layout and the ids of the row's text, sub text and check
     * box.
     */
    public static class DList extends Base<DList> {
        private int idListView = -1;
        private int layoutListRow = -1;
        private int idListRowTextView = -1;
        private int idListRowSubTextView = -1;
        private int idListRowCheckBox = -1;

        public DList setIdListView(int id) {
            this.idListView = id;
            return this;
        }

        public DList setLayoutListRow(int layout) {
            this.layoutListRow = layout;
            return this;
        }

        public DList setIdListRowTextView(int id) {
            this.idListRowTextView = id;
            return this;
        }

        public DList setIdListRowSubTextView(int id) {
            this.idListRowSubTextView = id;
            return this;
        }

        public DList setIdListRowCheckBox(int id) {
            this.idListRowCheckBox = id;
            return this;
        }

        public int getIdListView() {
            return idListView;
        }

        public int getLayoutListRow() {
            return layoutListRow;
        }

        public int getIdListRowTextView() {
            return idListRowTextView;
        }

        public int getIdListRowSubTextView() {
            return idListRowSubTextView;
        }

        public int getIdListRowCheckBox() {
            return idListRowCheckBox;
        }
    }

    /**
     * Pairs a row container id with a vertical button row layout, a label id and the row text id.
     */
    public static class Navigate extends Base<Navigate> {
        private int idLinearLayoutRowContainer = -1;
        private int layoutVerticalButtonRow = -1;
        private int idTextViewLabel = -1;
        private int idRowTextView = -1;

        public Navigate setIdLinearLayoutRowContainer(int id) {
            this.idLinearLayoutRowContainer = id;
            return this;
        }

        public Navigate setLayoutVerticalButtonRow(int layout) {
            this.layoutVerticalButtonRow = layout;
            return this;
        }

        public Navigate setIdTextViewLabel(int id) {
            this.idTextViewLabel = id;
            return this;
        }

        public Navigate setIdRowTextView(int id) {
            this.idRowTextView = id;
            return this;
        }

        public int getIdLinearLayoutRowContainer() {
            return idLinearLayoutRowContainer;
        }

        public int getLayoutVerticalButtonRow() {
            return layoutVerticalButtonRow;
        }

        public int getIdTextViewLabel() {
            return idTextViewLabel;
        }

        public int getIdRowTextView() {
            return idRowTextView;
        }
    }
}
