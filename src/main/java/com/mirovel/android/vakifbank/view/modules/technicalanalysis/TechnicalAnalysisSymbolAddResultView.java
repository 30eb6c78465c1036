/*
 * Result list for the technical analysis symbol picker, shown in simple mode over a
 * SelectedSymbolAdapter that also stores the symbols the user has picked. When a search returns no
 * items, the picked symbols are moved to the top of the list shown; otherwise results pass through
 * unchanged.
 */
package com.mirovel.android.vakifbank.view.modules.technicalanalysis;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchResult;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.vakifbank.view.modules.symbolsearch.SymbolSearchAdapter;
import com.mirovel.android.vakifbank.view.modules.symbolsearch.SymbolSearchResultView;

import java.util.Iterator;
import java.util.List;

public class TechnicalAnalysisSymbolAddResultView extends SymbolSearchResultView {

	public TechnicalAnalysisSymbolAddResultView(Context context) {
		super(context);
	}

	public TechnicalAnalysisSymbolAddResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TechnicalAnalysisSymbolAddResultView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * On an empty result, each picked symbol removes the first entry with the same code from
	 * items, and then all picked symbols are inserted at the front in their stored order, so items
	 * must be mutable. Example: items [A, B, C] with picked [C] becomes [A, B] and then [C, A, B].
	 */
	@Override
	public void showResults(List<SymbolSearchItem> items, SearchResult result) {
		if(result.getItems() == null || result.getItems().size() == 0) {
			List<SymbolSearchItem> addedSymbols = getAddedSymbols();
			for (Symbol addedSymbol : addedSymbols) {
				Iterator<SymbolSearchItem> iterator = items.iterator();
				while(iterator.hasNext()) {
					if(iterator.next().getCode().equals(addedSymbol.getCode())) {
						iterator.remove();
						break;
					}
				}
			}
			for (int i = 0; i < getAddedSymbols().size(); i++)
				items.add(i, getAddedSymbols().get(i));
		}
		super.showResults(items, result);
	}

	@Override
	protected DisplayMode getDisplayMode(SearchResult result) {
		return DisplayMode.SIMPLE;
	}

	@Override
	protected SymbolSearchAdapter createAdapter() {
		return new SelectedSymbolAdapter(getContext());
	}

	/**
	 * Delegates to the adapter's toggleItem; the calling screen treats false as the pick limit
	 * being reached and shows an alert.
	 */
	public boolean canAddSymbol(SymbolSearchItem item) {
		return getAdapter().toggleItem(item);
	}

	public List<SymbolSearchItem> getAddedSymbols() {
		return getAdapter().getItems();
	}

	public void setAddedExtraSymbols(List<SymbolSearchItem> items) {
		getAdapter().setItems(items);
	}

	/**
	 * Narrows the base adapter to the type made by createAdapter, so the cast holds as long as
	 * createAdapter returns that type.
	 */
	@Override
	protected SelectedSymbolAdapter getAdapter() {
		return (SelectedSymbolAdapter) super.getAdapter();
	}
}
