/*
 * Supplies a sectioned list's content: the number of sections, the items in each section, and a
 * header or item view for each place, reusing convertView when one is given.
 */
package com.mirovel.android.core.view.linearlist;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sections with header views and item views for a LinearListView; convertView is the view shown
 * before at that place, or null.
 */
public interface LinearListSectionAdapter {

    int getSectionCount();

    int getItemCount(int section);

    View getSectionView(int section, View convertView, ViewGroup parent);

    View getItemView(int section, int item, View convertView, ViewGroup parent);
}
