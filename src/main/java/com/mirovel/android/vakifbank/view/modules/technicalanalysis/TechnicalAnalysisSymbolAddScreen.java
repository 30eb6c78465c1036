/*
 * Dialog screen where the user searches for symbols and picks some for technical analysis. A
 * market spinner and a search box both feed a SymbolSearchManager, whose callback pushes results
 * into the result view and markets into the spinner adapter. Symbols passed in under
 * BUNDLE_EXTRA_SYMBOLS start out picked, and when the dialog is dismissed the current picks are
 * wrapped into a bundle under the same key and handed back through the dialog's call method.
 */
package com.mirovel.android.vakifbank.view.modules.technicalanalysis;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchOptions;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchResult;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchResultMode;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchManager;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.view.base.BaseDialogScreenView;
import com.mirovel.android.vakifbank.view.modules.symbolsearch.SearchMarketAdapter;
import com.mirovel.android.vakifbank.view.modules.symbolsearch.SymbolSearchResultView;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class TechnicalAnalysisSymbolAddScreen extends BaseDialogScreenView {

	@BindView(R.id.screenTechnicalAnalysisSymbolAdd_spinner)
	Spinner spinner;

	@BindView(R.id.screenTechnicalAnalysisSymbolAdd_editText_search)
	EditText editText_search;

	@BindView(R.id.screenTechnicalAnalysisSymbolAdd_technicalAnalysisSymbolAddResultView)
	TechnicalAnalysisSymbolAddResultView technicalAnalysisSymbolAddResultView;

	private SearchMarketAdapter marketAdapter;
	private SymbolSearchManager searchManager;
	/**
	 * Same list the spinner adapter holds, so a spinner position indexes straight into it; only
	 * onMarketsLoaded fills it.
	 */
	private List<SearchMarket> searchMarkets;


	/**
	 * Runs on every dismissal of the dialog, so the picks are returned however it was closed; when
	 * not shown as a dialog, nothing is sent.
	 */
	private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("BUNDLE_EXTRA_SYMBOLS", getAddedSymbolParcelable());
			if (isDialog() && getDialog() != null) {
				getDialog().call(bundle);
			}
		}
	};

	private SymbolSearchManager.Callback marketListener = new SymbolSearchManager.Callback() {
		@Override
		public void onResults(List<SymbolSearchItem> items, SearchResult result) {
			technicalAnalysisSymbolAddResultView.showResults(items, result);
		}

		@Override
		public void onMarketsLoaded(List<SearchMarket> markets) {
			super.onMarketsLoaded(markets);
			marketAdapter.clear();
			// Adds an entry with an empty id at position 0, which onItemSelectedSpinner treats as
			// no market filter; this changes the list the manager passed in.
			markets.add(0, SearchMarket.create("", "Tüm Semboller"));
			searchMarkets = markets;
			marketAdapter.addAll(markets);
			marketAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * Row taps and add or remove taps take the same path, so both toggle the pick, and the alert
	 * appears only when the result view refuses it.
	 */
	private SymbolSearchResultView.SearchResultListener symbolAddListener = new SymbolSearchResultView.SearchResultListener() {

		@Override
		public void onAddRemoveClicked(SymbolSearchItem symbolSearchItem) {
			if(!technicalAnalysisSymbolAddResultView.canAddSymbol(symbolSearchItem))
			{
				showAlertMessage(getString(R.string.En_fazla_3_adet_sembol_ekleyebilirsiniz));
			}
		}

		@Override
		public void onRowClicked(SymbolSearchItem symbolSearchItem) {
			if(!technicalAnalysisSymbolAddResultView.canAddSymbol(symbolSearchItem))
			{
				showAlertMessage(getString(R.string.En_fazla_3_adet_sembol_ekleyebilirsiniz));
			}

		}

	};


	public TechnicalAnalysisSymbolAddScreen(ScreenProperties screenProperties, Bundle extras) {
		super(screenProperties, extras);
		// Binding must come first, since the following lines use the bound spinner, search box and
		// result view.
		setContentAndBind(R.layout.screen_technical_analysis_symbol_add);
		marketAdapter = new SearchMarketAdapter(getContext());
		spinner.setAdapter(marketAdapter);
		searchManager = SymbolSearchManager.create(marketListener);
		SearchOptions searchOptions = searchManager.getSearchOptions();
		// Sets a two-character minimum length and the RETURN_ALL result mode before the first
		// search, so that search already uses them.
		searchOptions.setMinLength(2);
		searchOptions.setResultMode(SearchResultMode.RETURN_ALL); //all data
		// Requests the market list, then runs a search with the box's current text.
		searchManager.deliverMarkets();
		searchManager.search(getSearchString());
		technicalAnalysisSymbolAddResultView.setCallback(symbolAddListener);
		// Items in this list must be wrapped SymbolSearchItem objects, because toSearchItems casts
		// each one.
		if(extras != null && extras.containsKey("BUNDLE_EXTRA_SYMBOLS")) {
			technicalAnalysisSymbolAddResultView.setAddedExtraSymbols(toSearchItems(extras.getParcelableArrayList("BUNDLE_EXTRA_SYMBOLS")));
		}
		// The dismiss listener is attached only when this screen is shown as a dialog.
		if (isDialog() && getDialog() != null) {
			getDialog().setOnDismissListener(dismissListener);
		}

	}

	/**
	 * Wraps each picked symbol with Parceler in pick order, the form toSearchItems expects when
	 * the list is passed back in.
	 */
	private ArrayList<Parcelable> getAddedSymbolParcelable() {
		ArrayList<Parcelable> result = new ArrayList<>();
		for (Symbol addedSymbol : technicalAnalysisSymbolAddResultView.getAddedSymbols())
			result.add(Parcels.wrap(addedSymbol));
		return result;
	}

	@Override
	protected int getToolbarHeight() {
		return (int) getContext().getResources().getDimension(R.dimen.toolbarSizeDialog);
	}

	/**
	 * Falls back to an empty query when the box holds no text object.
	 */
	private String getSearchString() {
		return editText_search.getText() != null
				? editText_search.getText().toString()
				: "";
	}

	/**
	 * Rebuilds the market filter on each selection: a market with a non-empty id becomes the
	 * single filter, any other entry clears all filters, and the search reruns with the current
	 * text. The position lookup depends on searchMarkets matching the adapter, as set in
	 * onMarketsLoaded.
	 */
	@OnItemSelected(R.id.screenTechnicalAnalysisSymbolAdd_spinner)
	protected void onItemSelectedSpinner(int position) {
		SearchMarket selectedMarket = searchMarkets.get(position);
		if(selectedMarket != null && selectedMarket.getId() != null && selectedMarket.getId().length() != 0)
		{
			searchManager.getSearchOptions().clearMarkets();
			searchManager.getSearchOptions().addMarket(selectedMarket);
		}
		else
		{
			searchManager.getSearchOptions().clearMarkets();
		}
		searchManager.search(getSearchString());
	}

	/**
	 * Searches on every change with the raw text; the minimum length set in the constructor is
	 * left to the manager.
	 */
	@OnTextChanged(R.id.screenTechnicalAnalysisSymbolAdd_editText_search)
	protected void onTextChanged(CharSequence text) {
		if (text != null) {
			searchManager.search(text.toString());
		}
	}

	/**
	 * Reverses getAddedSymbolParcelable; a parcel that does not unwrap to a SymbolSearchItem fails
	 * the cast.
	 */
	private List<SymbolSearchItem> toSearchItems(List<Parcelable> parcels) {
		List<SymbolSearchItem> result = new ArrayList<>();
		for (Parcelable parcel : parcels)
			result.add((SymbolSearchItem) Parcels.unwrap(parcel));
		return result;
	}

}
