/*
 * Connects SymbolSearchScreen to its layout for ButterKnife. The constructor finds the toolbar,
 * search field, result view and clear button by id and writes them into the screen's fields. It
 * sends the field's editor actions to onEditTextEditonAction, its text changes to onTextChanged,
 * and clear-button clicks to onClickClose. The field, watcher and button are kept so unbind can
 * detach exactly what was attached; unbind then nulls every bound field and may run only once.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.symbolsearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

import cv.TouchableImageButton;

public class SymbolSearchScreen_ViewBinding implements Unbinder {
    private SymbolSearchScreen target;

    private View clearButtonView;
    private View searchEditTextView;
    private TextWatcher searchTextWatcher;

    public SymbolSearchScreen_ViewBinding(final SymbolSearchScreen target, View source) {
        this.target = target;

        View view;
        target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenMyPageEditSymbolSearch_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
        // One view serves three bindings, so it is looked up once and then cast separately for the
        // field.
        view = Utils.findRequiredView(source, R.id.screenMyPageEditSymbolSearch_editText_search, "field 'editText_search', method 'onEditTextEditonAction', and method 'onTextChanged'");
        target.editText_search = Utils.castView(view, R.id.screenMyPageEditSymbolSearch_editText_search, "field 'editText_search'", EditText.class);
        // Kept because the editor action and text listeners must later be removed from this same
        // view.
        searchEditTextView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the action id is forwarded; the view and the key event are dropped.
                return target.onEditTextEditonAction(p1);
            }
        });
        // Only onTextChanged forwards; the before and after callbacks do nothing.
        searchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
        target.symbolSearchResultView = Utils.findRequiredViewAsType(source, R.id.screenMyPageEditSymbolSearch_searchResultView, "field 'symbolSearchResultView'", SymbolSearchResultView.class);
        view = Utils.findRequiredView(source, R.id.screenMyPageEditSymbolSearch_imageButton_clear, "field 'touchableImageButton_clear' and method 'onClickClose'");
        target.touchableImageButton_clear = Utils.castView(view, R.id.screenMyPageEditSymbolSearch_imageButton_clear, "field 'touchableImageButton_clear'", TouchableImageButton.class);
        clearButtonView = view;
        // Debouncing drops a click that follows another too quickly, so one tap clears the field
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {
        SymbolSearchScreen target = this.target;
        // Nulling target first makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mirovelToolbar = null;
        target.editText_search = null;
        target.symbolSearchResultView = null;
        target.touchableImageButton_clear = null;

        ((TextView) searchEditTextView).setOnEditorActionListener(null);
        ((TextView) searchEditTextView).removeTextChangedListener(searchTextWatcher);
        // The watcher is removed by the instance stored at binding time; a new instance would not
        // match.
        searchTextWatcher = null;
        searchEditTextView = null;
        // Detaches the clear-button handler so it no longer calls into the screen.
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
    }
}
