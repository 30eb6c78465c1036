/*
 * Renders ToolbarItem entries for the title spinner, with getView for the collapsed title and
 * getDropDownView for the open list. Both reuse a recycled row when given one and set the title
 * view's visibility on every pass, so a stale title does not carry over between rows. A subtitle
 * shows the plain string when non-empty, else the spanned one, else it is hidden.
 */
package com.mirovel.android.vakifbank.util.view.toolbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mirovel.android.vakifbank.R;

import java.util.List;
import java.util.Locale;

public class ToolbarTitleAdapter extends ArrayAdapter<ToolbarItem> {

    /**
     * When false, dropdown rows leave the subtitle view untouched, keeping whatever the inflated
     * or recycled row had.
     */
    private boolean showDropdownSubtitle = true;

    private DropdownViewFactory dropdownViewFactory;

    public ToolbarTitleAdapter(Context context, List<ToolbarItem> toolbarItems) {
        // The layout passed here is not used for rows, since both view methods are overridden and
        // inflate their own.
        super(context, R.layout.layout_toolbar_title, toolbarItems);
    }

    public void setDropdownViewFactory(DropdownViewFactory dropdownViewFactory) {
        this.dropdownViewFactory = dropdownViewFactory;
    }

    @Override
    public View getDropDownView(int position, View v, ViewGroup parent) {
        // A set factory takes over entirely and also receives the recycled row, which it may reuse
        // or ignore.
        if (this.dropdownViewFactory != null) {
            return this.dropdownViewFactory.createView(getContext(), getItem(position), v);
        }
        if (v == null) {
            v = View.inflate(getContext(), R.layout.layout_toolbar_dropdown, null);
        }
        ToolbarItem toolbarItem = getItem(position);
        TextView textView_title = (TextView) v.findViewById(R.id.layoutToolbarDropdown_textView_title);
        TextView textView_subTitle = (TextView) v.findViewById(R.id.layoutToolbarDropdown_textView_subTitle);
        // An empty title hides the view; dropdown rows keep the title's own case, unlike the
        // collapsed view.
        if (toolbarItem.getTitle() == null || toolbarItem.getTitle().length() == 0) {
            textView_title.setVisibility(View.GONE);
        } else {
            textView_title.setVisibility(View.VISIBLE);
            textView_title.setText(toolbarItem.getTitle());
        }
        if (this.showDropdownSubtitle) {
            // Example: subTitle "" with spanned subtitle "x" shows "x"; if both are empty the view
            // is hidden.
            if (toolbarItem.getSubTitle() == null || toolbarItem.getSubTitle().length() <= 0) {
                if (toolbarItem.getSpannedSubTitle() == null || toolbarItem.getSpannedSubTitle().length() <= 0) {
                    textView_subTitle.setVisibility(View.GONE);
                } else {
                    textView_subTitle.setVisibility(View.VISIBLE);
                    textView_subTitle.setText(toolbarItem.getSpannedSubTitle());
                }
            } else {
                textView_subTitle.setVisibility(View.VISIBLE);
                textView_subTitle.setText(toolbarItem.getSubTitle());
            }
        }
        return v;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = View.inflate(getContext(), R.layout.layout_toolbar_title, null);
        }
        ToolbarItem toolbarItem = getItem(position);
        TextView textView_title = (TextView) v.findViewById(R.id.layoutToolbarTitle_textView_title);
        TextView textView_subTitle = (TextView) v.findViewById(R.id.layoutToolbarTitle_textView_subTitle);
        if (toolbarItem.getTitle() == null || toolbarItem.getTitle().length() == 0) {
            textView_title.setVisibility(View.GONE);
        } else {
            textView_title.setVisibility(View.VISIBLE);
            // Same Turkish upper-casing as MirovelToolbar.setTitle.
            textView_title.setText(toolbarItem.getTitle().toUpperCase(new Locale("tr", "TR")));
        }
        if (toolbarItem.getSubTitle() == null || toolbarItem.getSubTitle().length() <= 0) {
            if (toolbarItem.getSpannedSubTitle() == null || toolbarItem.getSpannedSubTitle().length() <= 0) {
                textView_subTitle.setVisibility(View.GONE);
            } else {
                textView_subTitle.setVisibility(View.VISIBLE);
                textView_subTitle.setText(toolbarItem.getSpannedSubTitle());
            }
        } else {
            textView_subTitle.setVisibility(View.VISIBLE);
            textView_subTitle.setText(toolbarItem.getSubTitle());
        }
        return v;
    }
}
