/*
 * A dialog opened for one Symbol that offers follow-up actions. Each button closes the dialog
 * through getDialog().dismiss with a result Bundle. That bundle holds a boolean flag naming the
 * action and the symbol under BUNDLE_SYMBOL. The symbol comes from the EXTRAS_SYMBOL extra and
 * also titles the toolbar.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.more;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.seldalix.model.DepthLevelKind;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseDialogScreenView;

import org.parceler.Parcels;

public class MoreDialogView extends BaseDialogScreenView {

    @BindView(R.id.screenMoreDialog_mirovelToolbar)
    MirovelToolbar mirovelToolbar;

    private Symbol symbol;

    public MoreDialogView(ScreenProperties properties, Bundle bundle) {
        super(properties, bundle);
        setContentAndBind(R.layout.screen_more_dialog);
        setupToolbar(mirovelToolbar);

        // The bundle must carry EXTRAS_SYMBOL, because the title line below dereferences symbol,
        // which is otherwise left null.
        if (bundle != null && bundle.containsKey("EXTRAS_SYMBOL")) {
            symbol = (Symbol) Parcels.unwrap(bundle.getParcelable("EXTRAS_SYMBOL"));
        }
        mirovelToolbar.setTitle(symbol.getCode());
    }

    @OnClick(R.id.screenMoreDialog_textView_ralriRa)
    public void onRalriRaClicked() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_OPEN_RALRIRA", true);
        bundle.putParcelable("BUNDLE_SYMBOL", Parcels.wrap(symbol));
        dismissWithResult(bundle);
    }

    @OnClick(R.id.screenMoreDialog_textView_depth1Plus)
    public void onDepth1PlusClicked() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_OPEN_DEPTH", true);
        bundle.putParcelable("BUNDLE_SYMBOL", Parcels.wrap(symbol));
        // Both depth results carry the same flag and differ only in BUNDLE_DEPTH_TYPE:
        // DUZEY_1_PLUS here and DUZEY_2 in onDepth2Clicked.
        bundle.putSerializable("BUNDLE_DEPTH_TYPE", DepthLevelKind.DUZEY_1_PLUS);
        dismissWithResult(bundle);
    }

    @OnClick(R.id.screenMoreDialog_textView_depth2)
    public void onDepth2Clicked() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_OPEN_DEPTH", true);
        bundle.putParcelable("BUNDLE_SYMBOL", Parcels.wrap(symbol));
        bundle.putSerializable("BUNDLE_DEPTH_TYPE", DepthLevelKind.DUZEY_2);
        dismissWithResult(bundle);
    }

    @OnClick(R.id.screenMoreDialog_textView_relatedNews)
    public void onRelatedNewsClicked() {
        Bundle bundle = new Bundle();
        // Related news uses its own key, BUNDLE_RELATEDNEWS, not an OPEN_ key like the other
        // actions.
        bundle.putBoolean("BUNDLE_RELATEDNEWS", true);
        bundle.putParcelable("BUNDLE_SYMBOL", Parcels.wrap(symbol));
        dismissWithResult(bundle);
    }

    /**
     * Buy and sell both go through returnBuySellResult, so their result bundles are identical.
     */
    @OnClick(R.id.screenMoreDialog_textView_buyButton)
    public void onBuyButtonClicked() {
        returnBuySellResult();
    }

    @OnClick(R.id.screenMoreDialog_textView_sellButton)
    public void onSellButtonClicked() {
        returnBuySellResult();
    }

    private void returnBuySellResult() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_OPEN_BUYSELL", true);
        bundle.putParcelable("BUNDLE_SYMBOL", Parcels.wrap(symbol));
        dismissWithResult(bundle);
    }

    /**
     * Every button handler in this class ends in this call, which closes the dialog and hands back
     * the bundle.
     */
    private void dismissWithResult(Bundle bundle) {
        getDialog().dismiss(bundle);
    }
}
