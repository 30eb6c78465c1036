/*
 * Shows a full-screen list of warrants for one market, with a toolbar and an optional preset
 * filter. The constructor lays out and binds the screen and resolves the market from the
 * arguments. It then builds a WarrantSymbolListHolderPage on the embedded content view, hands it
 * the market under its own bundle key, and applies any "PRE_FILTER" filter, retitling the toolbar
 * to match. Screen pause and resume are forwarded to the holder page, so its polling stops and
 * restarts with the screen.
 */
package com.mirovel.android.vakifbank.view.modules.warrant;

import android.os.Bundle;

import butterknife.BindView;

import app.mirovel.core.MirovelCore;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.warrant.filter.WarrantFilter;

import org.parceler.Parcels;

public class WarrantSymbolListScreen extends BaseScreenView {

    @BindView(R.id.screenSingleWarrantSymbolList_mirovelToolbar)
    MirovelToolbar mirovelToolbar;

    private WarrantSymbolListHolderPage holderPage;

    private WarrantFilter filter;

    public WarrantSymbolListScreen(ScreenProperties screenProperties, Bundle args) {
        super(screenProperties, args);

        setContentAndBind(R.layout.screen_warrant_symbol_list);
        setupToolbar(mirovelToolbar);
        mirovelToolbar.setTitle("VARANTLAR");
        setupSettingsToolbar();

        // Market comes from "BUNDLE_MARKET" when present; an empty or missing one falls back to
        // the repository market with code "04".
        Market selectedMarket = null;
        if (args.containsKey("BUNDLE_MARKET")) {
            selectedMarket = Parcels
                    .unwrap(args.getParcelable("BUNDLE_MARKET"));
        }

        if (Market.isEmpty(selectedMarket)) {
            selectedMarket = MirovelCore.getLabelData().getMarketList().getMarket("04");
        }

        // If even the fallback is empty no holder page is built, leaving holderPage null;
        // onScreenPause and onScreenResume then skip it.
        if (!Market.isEmpty(selectedMarket)) {

            Bundle bundle = new Bundle();
            bundle.putParcelable("WarrantSymbolListHolderPage_BUNDLE_MARKET", Parcels.wrap(selectedMarket));

            holderPage = new WarrantSymbolListHolderPage();
            // The holder page is not inflated on its own; it binds to the content layout already
            // inside this screen's layout and loads the market at once.
            holderPage.onViewCreated(getActivity(), bundle, findViewById(R.id.layoutWarrantSymbolListHolderPage_linearLayout_content));

            if (args != null && args.containsKey("PRE_FILTER")) {
                filter = Parcels.unwrap(args.getParcelable("PRE_FILTER"));
                holderPage.applyFilter(filter);

                // With a filter, the title names the underlying: a base of "ABC" gives "ABC
                // VARANTLARI", and a null base gives "BIST VARANTLARI".
                if (filter.getBase() == null) {
                    mirovelToolbar.setTitle("BIST VARANTLAR");
                } else {
                    mirovelToolbar.setTitle(filter.getBase() + " VARANTLARI");
                }

            }


        }

        restoreBackNavigation();
    }

    @Override
    public void onScreenPause() {
        // The holder is paused before the base screen and resumed after it.
        if (holderPage != null) {
            holderPage.onPause();
        }
        super.onScreenPause();
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        if (holderPage != null) {
            holderPage.onResume();
        }
    }
}
