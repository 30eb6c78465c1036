/*
 * Fluent builders collect dialog options and apply them only in show(). Each subclass creates its
 * own dialog type in create(), and the shared Base code then applies the title, buttons,
 * listeners, cancel flag and size before showing. Base is self-typed, so chained setters keep the
 * concrete builder type and subclass methods can follow base ones in one chain. Builders are not
 * reset after show(), so calling show() twice builds two dialogs with the same settings.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Builders of the DialogManager's dialogs. Every setter returns the builder's own type; show()
 * creates, fills and shows the dialog.
 */
public class MirovelDialogBuilder {

    /**
     * B is the concrete builder and D its dialog; the unchecked casts to B hold only because each
     * subclass names itself as B.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Base<B extends Base<B, D>, D extends MirovelDialog> {
        protected final Activity activity;
        private String title;
        private String positiveText;
        private String negativeText;
        private MirovelDialog.Listener positiveListener;
        private MirovelDialog.Listener negativeListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private DialogInterface.OnCancelListener onCancelListener;
        /**
         * Dialogs can be cancelled unless cancellable(false) is called.
         */
        private boolean cancellable = true;
        /**
         * The default width is 0.85, and it is handed to MirovelDialogSize without any range
         * check.
         */
        private float widthPercentage = 0.85f;

        Base(Activity activity) {
            this.activity = activity;
        }

        /**
         * Resource overloads resolve the string through the activity at call time, so a bad id
         * throws when the setter is called, not at show().
         */
        public B title(int titleRes) {
            return title(activity.getString(titleRes));
        }

        public B title(String title) {
            this.title = title;
            return (B) this;
        }

        /**
         * Overloads without a listener pass null, which clears any listener set earlier.
         */
        public B positive(int textRes) {
            return positive(activity.getString(textRes), null);
        }

        public B positive(String text) {
            return positive(text, null);
        }

        public B positive(int textRes, MirovelDialog.Listener listener) {
            return positive(activity.getString(textRes), listener);
        }

        /**
         * Only one positive button is kept, so a later call replaces both the text and the
         * listener.
         */
        public B positive(String text, MirovelDialog.Listener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return (B) this;
        }

        public B negative(int textRes) {
            return negative(activity.getString(textRes), null);
        }

        public B negative(String text) {
            return negative(text, null);
        }

        public B negative(int textRes, MirovelDialog.Listener listener) {
            return negative(activity.getString(textRes), listener);
        }

        public B negative(String text, MirovelDialog.Listener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return (B) this;
        }

        public B onDismiss(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return (B) this;
        }

        public B onCancel(DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
            return (B) this;
        }

        public B cancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return (B) this;
        }

        public B widthPercentage(float widthPercentage) {
            this.widthPercentage = widthPercentage;
            return (B) this;
        }

        protected abstract D create();

        /**
         * create() runs first, so subclass content is in place before the shared options are
         * applied.
         */
        public D show() {
            D dialog = create();
            // A null title or button text skips that setter; the dismiss and cancel listeners and
            // the cancel flag are always applied, even when null.
            if (title != null) {
                dialog.setTitleText(title);
            }
            if (positiveText != null) {
                dialog.setPositive(positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setNegative(negativeText, negativeListener);
            }
            dialog.setOnDismissListener(onDismissListener);
            dialog.setOnCancelListener(onCancelListener);
            dialog.setCancelable(cancellable);
            // A new size object is built from the stored percentage on every show.
            dialog.setDialogSize(new MirovelDialogSize(widthPercentage));
            dialog.show();
            return dialog;
        }
    }

    /**
     * Adds an optional content text; if content() is never called, create passes null to
     * setContent.
     */
    public static class Alert extends Base<Alert, MirovelAlertDialog> {
        private final MirovelDialogLayoutConfig.Alert config;
        private String content;

        public Alert(Activity activity, MirovelDialogLayoutConfig.Alert config) {
            super(activity);
            this.config = config;
        }

        public Alert content(int contentRes) {
            return content(activity.getString(contentRes));
        }

        public Alert content(String content) {
            this.content = content;
            return this;
        }

        @Override
        protected MirovelAlertDialog create() {
            MirovelAlertDialog dialog = new MirovelAlertDialog(activity, config);
            // Content is set right after construction, when the content view has already been
            // looked up.
            dialog.setContent(content);
            return dialog;
        }
    }

    /**
     * Adds no options of its own; the dialog takes everything from its config and the base
     * setters.
     */
    public static class DInput extends Base<DInput, MirovelInputDialog> {
        private final MirovelDialogLayoutConfig.DInput config;

        public DInput(Activity activity, MirovelDialogLayoutConfig.DInput config) {
            super(activity);
            this.config = config;
        }

        @Override
        protected MirovelInputDialog create() {
            return new MirovelInputDialog(activity, config);
        }
    }

    /**
     * Builder for a list of item type T, although the dialog class itself is not generic.
     */
    public static class DList<T> extends Base<DList<T>, MirovelListDialog> {
        private final MirovelDialogLayoutConfig.DList config;
        /**
         * Starts as an empty list, so show() without items still passes a list.
         */
        private List<T> items = new ArrayList<>();
        private MirovelListDialog.TextProvider<T> textProvider;
        private MirovelListDialog.SelectedProvider<T> selectedProvider;
        private MirovelListDialog.OnItemClickListener<T> onItemClickListener;
        /**
         * Single choice is the default.
         */
        private MirovelListDialog.ChoiceMode choiceMode = MirovelListDialog.ChoiceMode.SINGLE_CHOICE;
        private boolean dismissOnItemClick = true;
        private boolean showCheckBox = true;

        public DList(Activity activity, MirovelDialogLayoutConfig.DList config) {
            super(activity);
            this.config = config;
        }

        public DList<T> items(List<T> items) {
            return items(items, null, null);
        }

        public DList<T> items(List<T> items, MirovelListDialog.TextProvider<T> textProvider) {
            return items(items, textProvider, null);
        }

        public DList<T> items(List<T> items, MirovelListDialog.TextProvider<T> textProvider,
                              MirovelListDialog.SelectedProvider<T> selectedProvider) {
            // Keeps the caller's list reference, not a copy, so changes to that list before show()
            // are seen.
            this.items = items;
            this.textProvider = textProvider;
            this.selectedProvider = selectedProvider;
            return this;
        }

        @SuppressWarnings("unchecked")
        public DList<T> items(String[] items, MirovelListDialog.SelectedProvider<String> selectedProvider) {
            // The unchecked cast matches only a DList<String>, such as the one list() returns, and
            // Arrays.asList gives a fixed-size list backed by the array.
            return items((List<T>) Arrays.asList(items), null, (MirovelListDialog.SelectedProvider<T>) selectedProvider);
        }

        public DList<T> onItemClick(MirovelListDialog.OnItemClickListener<T> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public DList<T> choiceMode(MirovelListDialog.ChoiceMode choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        public DList<T> dismissOnItemClick(boolean dismissOnItemClick) {
            this.dismissOnItemClick = dismissOnItemClick;
            return this;
        }

        public DList<T> showCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
            return this;
        }

        @Override
        protected MirovelListDialog create() {
            MirovelListDialog dialog = new MirovelListDialog(activity, config);
            // In multi choice, dismiss-on-click is forced to false: dismissOnItemClick(true) with
            // MULTI_CHOICE passes false here.
            dialog.setItems(items, textProvider, selectedProvider, showCheckBox,
                    dismissOnItemClick && choiceMode != MirovelListDialog.ChoiceMode.MULTI_CHOICE, onItemClickListener);
            return dialog;
        }
    }

    public static class DMap extends Base<DMap, MirovelMapDialog> {
        private final MirovelDialogLayoutConfig.DMap config;
        /**
         * LinkedHashMap keeps rows in insertion order, and a repeated key keeps its first position
         * but takes the newest value.
         */
        private final Map<String, String> rows = new LinkedHashMap<>();
        private String subItem;

        public DMap(Activity activity, MirovelDialogLayoutConfig.DMap config) {
            super(activity);
            this.config = config;
        }

        /**
         * Calls add to the rows from earlier calls instead of replacing them.
         */
        public DMap addItems(Map<String, String> items) {
            rows.putAll(items);
            return this;
        }

        /**
         * Only one sub item is kept, so a later call replaces it.
         */
        public DMap addSubItemToBottom(String text) {
            this.subItem = text;
            return this;
        }

        @Override
        protected MirovelMapDialog create() {
            MirovelMapDialog dialog = new MirovelMapDialog(activity, config);
            dialog.addRows(rows);
            // Without addSubItemToBottom, setSubValue is never called.
            if (subItem != null) {
                dialog.setSubValue(subItem);
            }
            return dialog;
        }
    }

    public static class Navigate extends Base<Navigate, MirovelNavigateDialog> {
        private final MirovelDialogLayoutConfig.Navigate config;
        /**
         * texts and listeners are parallel lists: index i of one belongs with index i of the
         * other, and addItem keeps them aligned by always adding to both.
         */
        private final List<String> texts = new ArrayList<>();
        private final List<MirovelDialog.Listener> listeners = new ArrayList<>();

        public Navigate(Activity activity, MirovelDialogLayoutConfig.Navigate config) {
            super(activity);
            this.config = config;
        }

        public Navigate addItem(String text, MirovelDialog.Listener listener) {
            texts.add(text);
            listeners.add(listener);
            return this;
        }

        /**
         * Adds the item only when the condition holds.
         */
        public Navigate addItem(BooleanSupplier condition, String text, MirovelDialog.Listener listener) {
            // The condition is evaluated once, when the item is added, not at show().
            return condition.getAsBoolean() ? addItem(text, listener) : this;
        }

        @Override
        protected MirovelNavigateDialog create() {
            MirovelNavigateDialog dialog = new MirovelNavigateDialog(activity, config);
            // Rows are added in the order in which addItem was called.
            for (int i = 0; i < texts.size(); i++) {
                dialog.addRow(texts.get(i), listeners.get(i));
            }
            return dialog;
        }
    }
}
