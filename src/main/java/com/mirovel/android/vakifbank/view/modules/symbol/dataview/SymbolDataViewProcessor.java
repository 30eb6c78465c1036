/*
 * Fills a small symbol row (code, description, last value, percentage, direction arrow) first from
 * a Symbol and then from live data. The host calls create, then showSymbol to set the fixed text
 * and clear the numbers, then refresh to start or repeat a TelmeTorController request for that one
 * symbol. Replies come back through listener, which hands the first item to showItem. stop
 * unsubscribes the controller but keeps it, so a later refresh reuses it.
 */
package com.mirovel.android.vakifbank.view.modules.symbol.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.vakifbank.R;

import app.http.request.body.ResponseInfo;
import app.telmetor.TelmeTorCallback;
import app.telmetor.TelmeTorController;

import java.util.ArrayList;
import java.util.List;

public class SymbolDataViewProcessor {

    @BindView(R.id.layoutSymbolData_textView_code)
    TextView textView_code;

    @BindView(R.id.layoutSymbolData_textView_description)
    TextView textView_description;

    @BindView(R.id.layoutSymbolData_textView_last)
    TextView textView_last;

    @BindView(R.id.layoutSymbolData_textView_percentage)
    TextView textView_percentage;

    @BindView(R.id.layoutSymbolData_imageView_arrow)
    ImageView imageView_arrow;

    @BindView(R.id.layoutSymbolData_linearLayout_titleContainer)
    LinearLayout linearLayout_titleContainer;

    private TelmeTorController dataRequest;
    private Symbol symbol;
    private androidx.appcompat.app.AppCompatActivity activity;

    /**
     * Receives the controller's replies: onResult shows only the first item, an empty collection
     * leaves the row as it was, and text replies are ignored.
     */
    private TelmeTorCallback listener = new TelmeTorCallback() {

        @Override
        public void onResult(ResponseInfo responseInfo, SymbolDataCollection symbolDataCollection) {
            if (symbolDataCollection.size() > 0) {
                final SymbolDataItem item = symbolDataCollection.getItem(0);
                showItem(item);
            }
        }

        @Override
        public void onText(ResponseInfo requestResult, String response) {

        }
    };

    private SymbolDataViewProcessor(androidx.appcompat.app.AppCompatActivity activity,
                                    View view) {

        this.activity = activity;
        // Fills the annotated fields from children of view; this must happen before showSymbol or
        // showItem use them, or those fields are null.
        ButterKnife.bind(this, view);
    }

    public void stop() {
        // Only unsubscribes; dataRequest stays set, so refresh after stop calls refresh on the
        // same controller instead of building a new one.
        if(dataRequest != null){
            dataRequest.unsubscribe();
        }
    }

    public static SymbolDataViewProcessor create(androidx.appcompat.app.AppCompatActivity activity,
                                                 View view) {
        final SymbolDataViewProcessor ret = new SymbolDataViewProcessor(activity, view);
        return ret;
    }

    public void showSymbol(Symbol symbol) {

        // Kept for the first refresh, so showSymbol must come first or the request list holds
        // null.
        this.symbol = symbol;

        textView_code.setText(symbol.getCode());
        textView_description.setText(symbol.getDescription());
        textView_last.setText("");
        textView_percentage.setText("");
    }

    public void refresh() {

        // The controller is built once with the symbol current at that moment; a later showSymbol
        // changes the text, but the existing controller keeps the list it was created with.
        if(dataRequest == null){
            final List<Symbol> list = new ArrayList<>();
            list.add(symbol);
            dataRequest = TelmeTorController.createWithSymbols(activity, listener, list);
            // showItem reads two of these fields back through getData: las and pdd.
            dataRequest.addField("def");
            dataRequest.addField("las");
            dataRequest.addField("pdd");
            dataRequest.addField("ddi");
        }

        dataRequest.refresh();
    }

    private void showItem(SymbolDataItem item) {

        textView_code.setText(item.getDisplayCode());
        textView_description.setText(item.getDisplayDesc());
        textView_last.setText(item.getData("las"));
        textView_percentage.setText(item.getData("pdd"));

        // The arrow follows the update direction; any value other than POSITIVE or NEGATIVE shows
        // the unchanged icon.
        switch (item.getUpdateDirection()) {
            case POSITIVE:
                imageView_arrow.setImageResource(R.drawable.icon_value_up);
                break;
            case NEGATIVE:
                imageView_arrow.setImageResource(R.drawable.icon_value_down);
                break;
            default:
                imageView_arrow.setImageResource(R.drawable.icon_value_same);
        }

        // The colour follows the daily change direction, which is separate from the arrow's value,
        // so the two can differ; other values fall back to black.
        switch (item.getDailyChangeDirection()) {
            case POSITIVE:
                textView_percentage.setTextColor(activity.getResources().getColor(R.color.valuePositive));
                break;
            case NEGATIVE:
                textView_percentage.setTextColor(activity.getResources().getColor(R.color.valueNegative));
                break;
            default:
                textView_percentage.setTextColor(activity.getResources().getColor(R.color.black));
        }
    }
}
