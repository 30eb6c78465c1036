/*
 * Builds a search bar made of an auto-complete text field and a clear button, which shows symbol
 * suggestions supplied from outside. Typing reports each change through
 * SearchToolbarCallback.onQueryChanged. The owner answers by calling showResults, which fills
 * searchResults in place. That list is the same instance the adapter displays, so notifying the
 * adapter refreshes the drop-down. A keyboard search action or a tap on a suggestion reports a
 * final search through onSearch, and a tapped suggestion also clears the bar. The views exist only
 * after initView has inflated the layout and ButterKnife has bound them, and every constructor
 * calls it first.
 */
package com.mirovel.android.vakifbank.util.view.searchtoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.vakifbank.R;

import app.client.shared.core.util.collection.DefaultArrayList;
import app.logging.LogFacade;

import java.util.List;

public class SearchToolbar extends RelativeLayout {

    /**
     * Shared with the adapter. It must be changed in place and never reassigned, or the drop-down
     * stops seeing the data.
     */
    private List<SymbolSearchItem> searchResults;
    private SearchToolbarAutoCompleteAdapter adapter;

    /**
     * Bound by ButterKnife in initView, together with its focus and text-change handlers.
     */
    @BindView(R.id.layoutSearchToolbar_autoCompleteTextView_search)
    AutoCompleteTextView autoCompleteTextView;

    @BindView(R.id.layoutSearchToolbar_imageButton_clear)
    ImageView clearImageView;

    private SearchToolbarCallback callback;

    public String getText() {
        return autoCompleteTextView.getText().toString();
    }

    @OnClick(R.id.layoutSearchToolbar_imageButton_clear)
    public void onClearClick() {
        clearSearch();
    }

    @OnFocusChange(R.id.layoutSearchToolbar_autoCompleteTextView_search)
    public void onFocusChanged(boolean hasFocus) {
        // On gaining focus the drop-down opens at once. Because enoughToFilter always returns
        // true, this works even with empty text.
        if (hasFocus) {
            LogFacade.info("Alex", "onFocusChanged autoComplete");
            if (callback != null) {
                callback.onFocused();
            }
            autoCompleteTextView.showDropDown();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the suggestion list exactly as wide as the text field, measured after each layout
        // pass.
        autoCompleteTextView.setDropDownWidth(autoCompleteTextView.getWidth());
    }

    @OnTextChanged(R.id.layoutSearchToolbar_autoCompleteTextView_search)
    public void onTextChanged(CharSequence text) {
        // The clear button is shown only while there is text to clear.
        if (text.length() > 0) {
            clearImageView.setVisibility(VISIBLE);
        } else {
            clearImageView.setVisibility(GONE);
        }
        if (callback != null) {
            callback.onQueryChanged(text != null ? text.toString() : "");
        }
    }

    public SearchToolbar(Context context) {
        super(context);
        initView();
    }

    public SearchToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public SearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setCallback(SearchToolbarCallback callback) {
        this.callback = callback;
    }

    public void setHint(int hintId) {
        autoCompleteTextView.setHint(hintId);
    }


    /**
     * The layout must be inflated before binding, and binding must happen before any bound field
     * is used below.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_search_toolbar, this);
        ButterKnife.bind(this);
        searchResults = new DefaultArrayList<>(SymbolSearchItem.EMPTY);
        adapter = new SearchToolbarAutoCompleteAdapter(getContext(), searchResults);
        autoCompleteTextView.setAdapter(adapter);
        autoCompleteTextView.setOnEditorActionListener(editorActionListener);
        autoCompleteTextView.setOnItemClickListener(itemClickListener);

    }

    public interface SearchToolbarCallback {
        void onQueryChanged(String newText);

        void onSearchClick();

        void onSearch(String query, List<SymbolSearchItem> results);

        void onFocused();
    }


    private OnClickListener searchIconClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.onSearchClick();
            }
        }
    };

    /**
     * Only the IME search action is handled. The query reported is the one last given to
     * showResults, not necessarily the text now in the field.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String query = adapter.getQuery();
                if (callback != null) {
                    // Passes a copy, so a later clearSearch does not empty the list the callback
                    // received.
                    callback.onSearch(query, new DefaultArrayList<>(searchResults));
                }
            }
            // Returning false lets the text field go on with its own handling of the action.
            return false;
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            LogFacade.error("SearchToolbar", "onItemClick: position: " + position + " item: " + searchResults.get(position));
            // The chosen suggestion is reported as a one-item result list, with its code as the
            // query.
            final SymbolSearchItem s = searchResults.get(position);
            List<SymbolSearchItem> results = new DefaultArrayList<>(SymbolSearchItem.EMPTY);
            results.add(s);
            String query = s.getCode();
            if (callback != null) {
                callback.onSearch(query, results);
            }
            // Runs after the callback, so the callback still sees the item before the list is
            // emptied.
            SearchToolbar.this.clearSearch();
        }
    };

    /**
     * Empties the shared list and the text. Setting the text to null also fires onTextChanged,
     * which hides the clear button and reports an empty query to the callback.
     */
    public void clearSearch() {
        searchResults.clear();
        autoCompleteTextView.setText(null);
        // adapter.clear only resets the adapter's query, and the list has already been emptied
        // above.
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the query for a later keyboard search and replaces the shared list's contents before
     * refreshing.
     */
    public void showResults(String query, List<SymbolSearchItem> results) {
        adapter.setQuery(query);
        this.searchResults.clear();
        this.searchResults.addAll(results);
        adapter.notifyDataSetChanged();
    }
}
