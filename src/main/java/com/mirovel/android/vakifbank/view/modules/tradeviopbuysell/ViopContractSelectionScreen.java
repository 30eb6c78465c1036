/*
 * Builds a search field above a list in code and lets a TradeContractPresenter supply the
 * contracts. Every text change and every trade data update asks the presenter again, using the
 * current query and the contract kind from the extras. The presenter answers through
 * onContractsUpdated, which replaces the adapter's content. filterContracts itself changes nothing
 * on screen; the list changes only when that answer comes. Tapping a row dismisses the dialog with
 * that contract as its result.
 */
package com.mirovel.android.vakifbank.view.modules.tradeviopbuysell;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mirovel.android.core.configuration.model.ContractKind;
import com.mirovel.android.core.configuration.model.TradeContract;
import com.mirovel.android.core.configuration.model.TradeContractList;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.view.base.BaseDialogScreenView;

import app.trade.inject.TradeContractPresenter;
import app.trade.inject.TradeContractView;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog screen that lists the VIOP contracts with a search filter, limited to the future/option
 * kind given in BUNDLE_VIOP_TYPE_KEY. The picked contract is returned wrapped under
 * RESULT_TRADE_CONTRACT_SYMBOL.
 */
public class ViopContractSelectionScreen extends BaseDialogScreenView {

    private EditText editText_search;
    private ContractAdapter adapter;
    /**
     * UNKNOWN stays when the opener passes no BUNDLE_VIOP_TYPE_KEY, and that value is then sent in
     * every request.
     */
    private ContractKind contractKind = ContractKind.UNKNOWN;
    private TradeContractPresenter contractPresenter;

    /**
     * onReconnected does nothing, so a reconnect does not refresh the list; only new trade data or
     * a text change does.
     */
    private TradeContractView contractListener = new TradeContractView() {
        @Override
        public void onReconnected() {
        }

        @Override
        public void onTradeDataUpdated(TradeContractList data) {
            filterContracts();
        }

        // The list is replaced, not merged, so it shows exactly the contracts of the latest answer
        // received.
        @Override
        public void onContractsUpdated(List<TradeContract> contracts) {
            adapter.clear();
            adapter.addAll(contracts);
            adapter.notifyDataSetChanged();
        }
    };

    public ViopContractSelectionScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);

        if (extras != null && extras.containsKey("BUNDLE_VIOP_TYPE_KEY")) {
            contractKind = ContractKind.fromCode(extras.getString("BUNDLE_VIOP_TYPE_KEY"));
        }

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        editText_search = new EditText(getContext());
        editText_search.setHint("Sözleşme ara");
        editText_search.setSingleLine(true);
        ListView listView = new ListView(getContext());
        adapter = new ContractAdapter();
        listView.setAdapter(adapter);
        content.addView(editText_search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the list all the space left below the search field.
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);

        editText_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterContracts();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // getItem reads the adapter's current content, so the tapped row maps to the contract
        // shown at that moment.
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(adapter.getItem(position)));

        // The listener is set before refresh, so answers to the first request are not missed.
        contractPresenter = TradeContractPresenter.createDefault();
        contractPresenter.setListener(contractListener);
        contractPresenter.refresh();
    }

    private void filterContracts() {
        // Only the query text and the kind vary; the two nulls and 0 are the same in every
        // request.
        contractPresenter.requestContracts(editText_search.getText().toString(), null, null, contractKind, 0);
    }

    private void onItemClick(TradeContract contract) {
        Bundle result = new Bundle();
        result.putParcelable("RESULT_TRADE_CONTRACT_SYMBOL", Parcels.wrap(contract));
        getDialog().dismiss(result);
    }

    private class ContractAdapter extends ArrayAdapter<TradeContract> {

        ContractAdapter() {
            // Starts from an empty, modifiable ArrayList, so the clear() and addAll() calls in
            // onContractsUpdated can change it.
            super(ViopContractSelectionScreen.this.getContext(), R.layout.row_trade_symbol_select, new ArrayList<TradeContract>());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A recycled row is reused; a new one is inflated only when none is offered. Inflating
            // with a null root means the row's XML layout params are not applied.
            if (view == null) {
                view = View.inflate(getContext(), R.layout.row_trade_symbol_select, null);
            }
            TextView textView = (TextView) view.findViewById(R.id.rowTradeSymbolSelect_textView);
            // Only the contract's code is shown, which is why getView is overridden instead of
            // using the default toString() text.
            textView.setText(getItem(position).getCode());
            return view;
        }
    }
}
