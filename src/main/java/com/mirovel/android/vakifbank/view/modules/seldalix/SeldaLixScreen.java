/*
 * Shows the market depth levels of one symbol, filled by a SeldaLixController subscription that
 * pushes each snapshot to depthDataListener. The constructor binds the views and shows the loading
 * state. It then reads the symbol, depth level, module permission and transaction flag from the
 * bundle, and in dialog mode shrinks the toolbar and gives it a close button. onScreenPause
 * unsubscribes and onScreenResume hands the stored permission back to the subscription. Tapping a
 * depth row can open a buy or sell trade screen at that row's price.
 */
package com.mirovel.android.vakifbank.view.modules.seldalix;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.seldalix.model.DepthLevelKind;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixSnapshot;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.seldalix.recyclerview.SeldaLixRecyclerView;
import com.mirovel.android.vakifbank.view.modules.seldalix.recyclerview.SeldaLixClickListener;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.logging.DimensionUnit;
import app.logging.LogFacade;
import app.seldalix.di.SeldaLixListener;
import app.seldalix.di.SeldaLixController;

import org.parceler.Parcels;

/**
 * Screen showing market depth for one symbol, filled from a SeldaLixController subscription.
 * Also works as a dialog, with a shorter toolbar and a close button.
 */
public class SeldaLixScreen extends BaseScreenView {

    @BindView(R.id.screenSeldaLix_mirovelToolbar) MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenSeldaLix_mirovelStateLayout) MirovelStateLayout mirovelStateLayout;
    @BindView(R.id.screenSeldaLix_seldaLixRecyclerView_list) SeldaLixRecyclerView seldaLixRecyclerView;
    @BindView(R.id.screenSeldaLix_textView_delayWarning) TextView textViewDelayWarning;
    @BindView(R.id.screenSeldaLix_linearLayoutWarning) LinearLayout linearLayoutWarning;
    @BindView(R.id.screenSeldaLix_textView_licenseBuy) TextView textViewLicenseBuy;

    /**
     * Decides both whether row taps offer trades and whether snapshot extras are kept. It is true
     * when the bundle lacks the key, but stays false when the bundle is null.
     */
    private boolean showTransaction;

    /**
     * Stays null when the bundle is null or has no EXTRAS_SYMBOL. onScreenPause and onScreenResume
     * skip it in that case.
     */
    private SeldaLixController subscription;
    private Symbol symbol;

    private SeldaLixClickListener depthClickListener = new SeldaLixClickListener() {
        @Override
        public void onDepthClicked(String buyPrice, String sellPrice) {
            // With transactions hidden, a tap on a depth row does nothing.
            if (showTransaction) {
                // Offers one item per side, each labelled with its price (buyPrice "12.50" gives
                // the buy label followed by " (12.50)"). Choosing an item opens the trade screen
                // for the subscription's symbol at that price.
                dialog().navigate()
                        .title(R.string.VakifBank)
                        .addItem(getString(R.string.Alis) + " (" + buyPrice + ")",
                                dialog -> openTradeScreen(subscription.getSymbol(), TradePrice.create(buyPrice)))
                        .addItem(getString(R.string.Satis) + " (" + sellPrice + ")",
                                dialog -> openTradeScreen(subscription.getSymbol(), TradePrice.create(sellPrice)))
                        .positive(R.string.Vazgec)
                        .show();
            }

        }

        @Override
        public void onLicenseBuyClicked() {
            openBuyLicense();
        }
    };
    private SeldaLixListener depthDataListener = new SeldaLixListener() {
        @Override
        public void onData(ErrorCode errorCode, SeldaLixSnapshot snapshot) {
            // Only NOT_AUTHORIZED is handled apart: it shows a translated error and renders no
            // data. Every other code falls through and renders the snapshot.
            if (errorCode == ErrorCode.NOT_AUTHORIZED) {
                mirovelStateLayout.showError().setMessage(MirovelCore.getLabelData().getLabels().translateDefault("depth_not_permitted"));
            } else {
                if (!showTransaction) {
                    // Empties the snapshot's own extras collection before it reaches the list, so
                    // the list gets nothing extra to show when trades are hidden.
                    snapshot.getExtras().clear();
                }
                // Delayed data shows the fixed delay notice and hides the licence link. This case
                // takes priority over the single-level check below.
                if (snapshot.isDelayed()) {
                    textViewDelayWarning.setText("BİST alış ve satış fiyatları anlık olup, ilgili kademelerdeki Adet ve Emir bilgileri 15 dk. gecikmelidir. Bu verileri de anlık izlemek istiyorsanız PD1+ paketini satın almanız gerekmektedir.");
                    linearLayoutWarning.setVisibility(View.VISIBLE);
                    textViewLicenseBuy.setVisibility(View.GONE);
                } else {
                    // A single level means only the top of the book is available, so the notice
                    // asks for a licence and shows its link. Two or more levels hide the warning.
                    if (snapshot.getLevels().size() == 1) {
                        textViewDelayWarning.setText("10 Kademe Derinlik görüntüleyebilmek için Düzey 2 lisansı satın almalısınız.");
                        textViewLicenseBuy.setVisibility(View.VISIBLE);
                        textViewLicenseBuy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openBuyLicense();
                            }
                        });
                        linearLayoutWarning.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutWarning.setVisibility(View.GONE);
                    }
                }
                // The second argument is true for every symbol except VIOP ones.
                seldaLixRecyclerView.updateData(snapshot, !subscription.getSymbol().isViop());
                mirovelStateLayout.showContent();
            }
        }

        // Clear events change nothing on screen.
        @Override
        public void onClear() {

        }
    };

    /**
     * Dismisses only in dialog mode with a live dialog; otherwise the tap is ignored.
     */
    private View.OnClickListener closeClickListener = v -> {
        if (isDialog() && getDialog() != null) {
            getDialog().dismiss();
        }
    };
    private ModulePermission modulePermission;

    @Override
    public void openBuyLicense() {
        // The target URL comes from the server config key "buyLicenseURL". Any failure, such as no
        // app able to open the link, is logged rather than thrown.
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(MirovelCore.getServerUrls().getConfigValue("buyLicenseURL"))));
        } catch (Exception e) {
            LogFacade.logStackTrace(e);
        }
    }

    public SeldaLixScreen(ScreenProperties properties, Bundle bundle) {
        super(properties, bundle);

        DialogInterface.OnDismissListener listener = dialogInterface -> {
            if (dialogInterface != null) {
                history().back().commit();
            }
        };

        // Must come before the toolbar and state layout calls, because the bound view fields are
        // null until this call binds them.
        setContentAndBind(R.layout.screen_symbol_depth);
        setupToolbar(mirovelToolbar);
        mirovelToolbar.setTitle("Derinlik");
        restoreBackNavigation();

        // Loading stays visible until a snapshot or the NOT_AUTHORIZED error arrives.
        mirovelStateLayout.showLoading();

        if (bundle != null) {
            if (bundle.containsKey("EXTRAS_SYMBOL")) {
                symbol = (Symbol) Parcels.unwrap(bundle.getParcelable("EXTRAS_SYMBOL"));
                // The subscription is created for this screen with depthDataListener, then given
                // the depth level stored under EXTRAS_DEPTH_TYPE.
                subscription = SeldaLixController.create(symbol, this, depthDataListener);
                subscription.setLevel((DepthLevelKind) bundle.getSerializable("EXTRAS_DEPTH_TYPE"));
            }
            // The permission and flag are read even when no symbol was passed.
            modulePermission = (ModulePermission) Parcels.unwrap(bundle.getParcelable("EXTRAS_MODULE_PERMISSION"));
            showTransaction = bundle.getBoolean("EXTRAS_SHOW_TRANSACTION", true);
        }

        seldaLixRecyclerView.setOnSeldaLixClickListener(depthClickListener);

        if (isDialog()) {
            mirovelToolbar.setSubtitle(null);
            ViewGroup.LayoutParams layoutParams = mirovelToolbar.getLayoutParams();
            // Sets 40dp in both the layout params and the minimum height, so the toolbar keeps
            // that compact height.
            layoutParams.height = (int) DimensionUnit.DP.toFloatPixels(getContext(), 40);
            mirovelToolbar.setMinimumHeight((int) DimensionUnit.DP.toFloatPixels(getContext(), 40));
            mirovelToolbar.setLayoutParams(layoutParams);
            mirovelToolbar.setNavigationToClose();
            mirovelToolbar.setNavigationOnClickListener(closeClickListener);
        }
    }

    @Override
    public void onScreenPause() {
        // Stops data updates before the base class pauses, so no snapshot lands on a paused
        // screen.
        if (subscription != null)
            subscription.unsubscribe();
        super.onScreenPause();
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        // Runs after the base resume, and only when a symbol produced a subscription.
        if (subscription != null)
            subscription.applyPermission(modulePermission);
    }
}
