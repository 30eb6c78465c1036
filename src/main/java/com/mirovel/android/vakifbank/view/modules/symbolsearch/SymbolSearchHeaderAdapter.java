/*
 * Adds sticky headers and fast-scroll sections to the symbol result list, grouping rows by the
 * first character of each symbol code. replaceItems fills the list and then rebuilds two parallel
 * arrays: the start position of each run of equal first characters, and that character. Header and
 * section lookups read these arrays, so they reflect only the last replaceItems call. Rows must
 * arrive with equal first characters next to each other, otherwise one letter produces several
 * sections.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsearch;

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

    /**
     * The parent's inflater is private, so header rows are inflated through this one.
     */
    private LayoutInflater inflater2;

    private int[] sectionPositions;

    private Character[] sectionHeaders;

    public SymbolSearchHeaderAdapter(Context context) {
        super(context);
        inflater2 = LayoutInflater.from(context);
    }

    /**
     * Reads the first code character at each section start. For codes AAA, ABC and BXY at
     * positions 0, 1 and 2, the starts are 0 and 2, giving A and B. sectionPositions must be built
     * first.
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
        SearchHeaderViewHolder headerViewHolder;
        if (convertView == null) {
            convertView = inflater2.inflate(R.layout.row_symbol_search_header, parent, false);
            headerViewHolder = new SearchHeaderViewHolder(convertView);
            convertView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (SearchHeaderViewHolder) convertView.getTag();
        }

        final SymbolSearchItem item = getItem(position);
        headerViewHolder.textView_header.setText(String.valueOf(item.getCode().charAt(0)));

        return convertView;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionPositions == null || sectionPositions.length == 0) {
            return 0;
        }

        int index = sectionIndex;
        // A section index out of range is clamped to the first or last section instead of failing.
        if (index >= sectionPositions.length) {
            index = sectionPositions.length - 1;
        } else if (index < 0) {
            index = 0;
        }

        return sectionPositions[index];
    }

    @Override
    public int getSectionForPosition(int position) {
        if (sectionPositions == null || sectionPositions.length == 0) {
            return 0;
        }

        // Returns the section just before the first start that lies beyond position. With starts
        // 0, 3 and 7, position 5 stops at index 2 and returns 1.
        for (int i = 0; i < sectionPositions.length; i++) {
            if (position < sectionPositions[i]) {
                return i - 1;
            }
        }

        return sectionPositions.length - 1;
    }

    @Override
    public Object[] getSections() {
        return sectionHeaders;
    }

    @Override
    public long getHeaderId(int position) {
        // Using the character value as the id makes rows with the same first character share one
        // sticky header; 'A' gives 65.
        return getItem(position).getCode().charAt(0);
    }

    @Override
    public void replaceItems(List<SymbolSearchItem> items) {
        // Positions must be built before letters, because the letters index items through the
        // positions.
        super.replaceItems(items);
        sectionPositions = buildSectionPositions();
        sectionHeaders = buildSectionLetters();
    }

    // Positions where the first letter of the symbol code changes
    private int[] buildSectionPositions() {
        List<Integer> positions = new ArrayList<>();
        // Needs at least one item. SymbolSearchResultView calls replaceItems here only with a
        // non-empty list.
        char currentLetter = getItem(0).getCode().charAt(0);
        positions.add(0);
        for (int i = 1; i < getCount(); i++) {
            if (getItem(i).getCode().charAt(0) != currentLetter) {
                currentLetter = getItem(i).getCode().charAt(0);
                positions.add(i);
            }
        }

        int[] array = new int[positions.size()];
        for (int i = 0; i < positions.size(); i++) {
            array[i] = positions.get(i);
        }

        return array;
    }

    protected class SearchHeaderViewHolder {

        @BindView(R.id.rowSymbolSearchHeader_textView_header)
        TextView textView_header;

        protected SearchHeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
