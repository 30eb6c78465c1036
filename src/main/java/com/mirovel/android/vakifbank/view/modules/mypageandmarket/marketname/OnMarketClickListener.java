/*
 * Callback a list uses to report which Market row the user tapped.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.marketname;

import com.mirovel.android.core.configuration.model.Market;

public interface OnMarketClickListener {

    void onMarketSelected(Market market);
}
