/*
 * Adds sticky letter headers and fast-scroll sections to the result adapter, keyed on the first
 * character of each symbol code. replaceItems loads the list, then scans it for the positions
 * where that first character changes and records the character at each. These two parallel arrays
 * answer the SectionIndexer queries. getHeaderId and getHeaderView use the same first character,
 * so rows that share it sit under one header as long as they are adjacent.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.symbolsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.vakifbank.R;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SymbolSearchHeaderAdapter extends SymbolSearchAdapter implements StickyListHeadersAdapter, SectionIndexer {

    private LayoutInflater headerInflater;

    /**
     * Start position of each section in ascending order; null until the first replaceItems call.
     */
    private int[] sectionPositions;
    /**
     * Same length as sectionPositions; entry i is the first character of the code at
     * sectionPositions[i].
     */
    private Character[] sectionLetters;

    public SymbolSearchHeaderAdapter(Context context) {
        super(context);

        headerInflater = LayoutInflater.from(context);
    }

    /**
     * Reads sectionPositions, so it must run after buildSectionPositions.
     */
    private Character[] buildSectionLetters() {
        Character[] letters = new Character[sectionPositions.length];
        for (int i = 0; i < sectionPositions.length; i++) {
            letters[i] = getItem(sectionPositions[i]).getCode().charAt(0);
        }

        return letters;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        SearchHeaderViewHolder holder;
        if (convertView == null) {
            convertView = headerInflater.inflate(R.layout.row_symbol_search_header, parent, false);
            holder = new SearchHeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchHeaderViewHolder) convertView.getTag();
        }


        holder.textView_header.setText(String.valueOf(getItem(position).getCode().charAt(0)));

        return convertView;
    }

    @Override
    public int getPositionForSection(int i) {
        // With no sections yet, every query maps to position 0.
        if (sectionPositions == null || sectionPositions.length == 0) {
            return 0;
        }

        // Out-of-range section indexes are clamped, so a fast-scroll index past the end lands on
        // the last section.
        if (i >= sectionPositions.length) {
            i = sectionPositions.length - 1;
        } else if (i < 0) {
            i = 0;
        }

        return sectionPositions[i];
    }

    @Override
    public int getSectionForPosition(int i) {
        if (sectionPositions == null || sectionPositions.length == 0) {
            return 0;
        }

        // Returns the section before the first start that lies beyond i. For starts [0, 3, 7] and
        // position 5, the tests 5 < 0 and 5 < 3 fail, then 5 < 7 holds and the result is 1.
        for (int x = 0; x < sectionPositions.length; x++) {
            if (i < sectionPositions[x]) return x - 1;
        }

        // Positions at or after the last start, such as 8 in the example above, fall in the last
        // section.
        return sectionPositions.length - 1;
    }

    @Override
    public Object[] getSections() {
        return sectionLetters;
    }

    @Override
    public long getHeaderId(int position) {
        // The char is widened to its numeric value, so all codes starting with the same character
        // get the same header id.
        return getItem(position).getCode().charAt(0);
    }

    @Override
    public void replaceItems(List<SymbolSearchItem> items) {
        super.replaceItems(items);

        // Positions are built before letters because the letters are read at those positions.
        sectionPositions = buildSectionPositions();
        sectionLetters = buildSectionLetters();
    }

    // Positions where the first character of the symbol code changes
    private int[] buildSectionPositions() {
        List<Integer> positions = new ArrayList<>();
        // Reads item 0 unconditionally; the result view calls replaceItems on this adapter only
        // with a non-empty list.
        char sep = getItem(0).getCode().charAt(0);
        positions.add(0);
        for (int i = 1; i < getCount(); i++) {
            // Only a change from the previous row's character starts a section, so a character
            // that reappears after others starts a second section.
            if (getItem(i).getCode().charAt(0) != sep) {
                sep = getItem(i).getCode().charAt(0);
                positions.add(i);
            }
        }

        int[] sections = new int[positions.size()];
        for (int i = 0; i < positions.size(); i++) {
            sections[i] = positions.get(i);
        }

        return sections;
    }

    protected class SearchHeaderViewHolder {
        @BindView(R.id.rowSymbolSearchHeader_textView_header) TextView textView_header;

        protected SearchHeaderViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
