/*
 * Lets code find, from the activity alone, the History to push screens into.
 */
package com.mirovel.android.vakifbank.view.base;

import com.mirovel.android.core.view.screenview.History;

/**
 * Implemented by activities whose screens are reached through a History; MainActivity gives the
 * history of the tab shown.
 */
public interface HistoryProvider {

    History getHistory();
}
