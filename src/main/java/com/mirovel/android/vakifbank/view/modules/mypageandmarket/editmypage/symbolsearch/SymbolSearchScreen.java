/*
 * Lets the user search symbols and mark them for a named page. The constructor binds the layout
 * and reads the market and page name from the arguments. It then creates the page manager and a
 * SymbolSearchManager, sets the search options and runs a first search on the current text. Each
 * text change searches again, and results reach SymbolSearchResultView through searchListener.
 * Tapping a result goes to resultClickListener, which updates the page through the manager and
 * repeats the search so the check icons reflect the change.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.symbolsearch;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchResultMode;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchManager;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchOptions;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchResult;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;

import cv.TouchableImageButton;

import app.syvaren.SyvaRen;

import java.util.List;

import org.parceler.Parcels;

public class SymbolSearchScreen extends BaseScreenView {

    /**
     * Passes every result set, complete or partial, straight to the result view.
     */
    private SymbolSearchManager.Callback searchListener = new SymbolSearchManager.Callback() {
        @Override
        public void onResults(List<SymbolSearchItem> results, SearchResult searchResult) {
            symbolSearchResultView.showResults(results, searchResult);
        }
    };

    private SymbolClickCallback resultClickListener = new SymbolClickCallback() {
        @Override
        public void onSymbolClicked(SymbolSearchItem item) {
            // A symbol already on the page is removed; for other symbols, canAddSymbol returning
            // false shows the limit alert.
            if (isSymbolInMyPage(item)) {
                myPageManager.removeSymbol(item);
            } else if (!myPageManager.canAddSymbol(item)) {
                showAlertMessage(getString(R.string.Sayfaya_150_den_fazla_sembol_ekleyemezsiniz_));
            }

            // Runs on every tap, whichever branch was taken, and is followed by a new search with
            // the current text so rows redraw with updated check icons.
            myPageManager.flush();
            searchManager.search(getSearchString());
        }
    };

    @BindView(R.id.screenMyPageEditSymbolSearch_mirovelToolbar) MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenMyPageEditSymbolSearch_editText_search) EditText editText_search;
    @BindView(R.id.screenMyPageEditSymbolSearch_searchResultView) SymbolSearchResultView symbolSearchResultView;
    @BindView(R.id.screenMyPageEditSymbolSearch_imageButton_clear) TouchableImageButton touchableImageButton_clear;

    private SearchMarket market;
    private SymbolSearchManager searchManager;

    /**
     * Stays empty when no arguments are passed or the key is absent.
     */
    private String myPageName = "";

    private SyvaRen myPageManager;

    public SymbolSearchScreen(ScreenProperties properties, Bundle arguments) {
        super(properties, arguments);

        setContentAndBind(R.layout.screen_mypage_edit_symbol_search);

        setupToolbar(mirovelToolbar);
        restoreBackNavigation();

        if (arguments != null) {
            // The market arrives as a Parceler-wrapped parcelable under EXTRAS_MARKET, and its
            // name becomes the toolbar title.
            market = (SearchMarket) Parcels.unwrap(arguments.getParcelable("EXTRAS_MARKET"));
            mirovelToolbar.setTitle(market.getName());
            myPageName = arguments.getString("ARGS_MY_PAGE_NAME", "");
        }

        // Created after the arguments are read so it receives the page name.
        myPageManager = SyvaRen.create(null, myPageName);
        searchManager = SymbolSearchManager.create(searchListener);

        // Both branches require at least 2 characters and return all matches; only a market with a
        // non-empty id is added as a filter.
        if ("".equals(market.getId())) {
            SearchOptions searchOptions = searchManager.getSearchOptions();
            searchOptions.setMinLength(2);
            searchOptions.setResultMode(SearchResultMode.RETURN_ALL);
        } else {
            SearchOptions searchOptions = searchManager.getSearchOptions();
            searchOptions.setMinLength(2);
            searchOptions.setResultMode(SearchResultMode.RETURN_ALL);
            searchOptions.addMarket(market);
        }

        // The options are set before this first search, so it already uses them.
        searchManager.search(getSearchString());

        symbolSearchResultView.setCallback(resultClickListener);
        // The provider checks the manager's current symbol list, so the check icons follow the
        // page rather than the item flags.
        symbolSearchResultView.setContainsProvider(this::isSymbolInMyPage);
    }

    private String getSearchString() {
        // Falls back to an empty string when the field has no text.
        return editText_search.getText() != null ? editText_search.getText().toString() : "";
    }

    @OnClick(R.id.screenMyPageEditSymbolSearch_imageButton_clear)
    protected void onClickClose() {
        // Clearing the text fires onTextChanged with an empty value, which hides this button and
        // searches again.
        editText_search.setText(null);
    }

    @OnEditorAction(R.id.screenMyPageEditSymbolSearch_editText_search)
    protected boolean onEditTextEditonAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Returns true only for Done, consuming that action; other actions go to default
            // handling.
            applySoftInputMode();

            return true;
        }

        return false;
    }

    @OnTextChanged(R.id.screenMyPageEditSymbolSearch_editText_search)
    protected void onTextChanged(CharSequence s) {
        // A null sequence is ignored; an empty one still hides the clear button and searches.
        if (s == null) return;

        if (s.length() > 0) {
            touchableImageButton_clear.setVisibility(View.VISIBLE);
        } else {
            touchableImageButton_clear.setVisibility(View.GONE);
        }

        // Searches on every change; the minimum length of 2 set in the options applies here.
        searchManager.search(s.toString());
    }

    boolean isSymbolInMyPage(SymbolSearchItem searchItem) {
        // Membership depends on how SymbolSearchItem defines equality, since the list's contains
        // check uses it.
        return myPageManager.getSymbolList().contains(searchItem);
    }
}
