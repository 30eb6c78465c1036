/*
 * Callback through which the symbol search adapters report a tapped result row.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.symbolsearch;

import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;

public interface SymbolClickCallback {
    void onSymbolClicked(SymbolSearchItem item);
}
