/*
 * Builds one horizontal row per BrokerRecord inside this vertical LinearLayout: an optional square
 * colour mark, then name, value and share text cells sized by layout weights. setData throws away
 * the old rows and rebuilds all of them. The showsColor hook, asked once per row, lets a subclass
 * drop the mark column.
 */
package com.mirovel.android.vakifbank.view.modules.symbolbroker.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.broker.model.BrokerField;
import app.broker.model.BrokerRecord;
import e.a.a.a.a0.number.FNumber;

import java.util.List;

/**
 * Rows of broker name, value and share beside a mark in the row's chart colour. Values are shown
 * with the field's decimals.
 */
public class SymbolBrokerChartListView extends LinearLayout {

    public SymbolBrokerChartListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SymbolBrokerChartListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(BrokerField field, List<BrokerRecord> rows) {
        // Clearing first makes each call replace the previous rows instead of appending to them.
        // An empty list leaves the view blank, and a null list throws in the loop.
        removeAllViews();
        for (BrokerRecord row : rows) {
            LinearLayout line = new LinearLayout(getContext());
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setPadding(8, 8, 8, 8);
            // When this returns false, the row has no mark and the label is never parsed.
            if (showsColor()) {
                View mark = new View(getContext());
                // Color.parseColor throws IllegalArgumentException unless the label is a colour
                // string such as #RRGGBB, so every row shown with a mark needs a colour label.
                mark.setBackgroundColor(Color.parseColor(row.getLabel()));
                line.addView(mark, new LayoutParams(16, 16));
            }
            // The value cell is built from getHigh and the share cell from getLow. The share is
            // requested with two fraction digits and shown with a % prefix.
            FNumber value = FNumber.of(row.getHigh());
            value.withMaximumFractionDigits(field.getDecimals());
            FNumber percent = FNumber.of(row.getLow());
            percent.withMaximumFractionDigits(2);
            // Zero width plus weights 2, 1.5 and 1 splits the row's free width 4:3:2. With 450 px
            // free after the mark and padding, the name gets 200 px, the value 150 px and the
            // share 100 px.
            line.addView(cell(row.getSymbolCode(), Gravity.START), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
            line.addView(cell(value.toString(), Gravity.END), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.5f));
            line.addView(cell("%" + percent.toString(), Gravity.END), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    protected boolean showsColor() {
        return true;
    }

    private TextView cell(String text, int gravity) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(gravity);
        textView.setPadding(8, 0, 0, 0);
        return textView;
    }
}
