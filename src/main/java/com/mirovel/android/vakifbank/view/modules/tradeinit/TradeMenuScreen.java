/*
 * Builds the trade menu. It shows the selected stock (primary) and VIOP (secondary) account
 * numbers from a PortfolioManager, lists every TradeScreenType as a navigation entry, and lets the
 * user switch accounts when more than one of a kind exists. The constructor first sets up the
 * views and adapter, then shows any pending trader message, and last may jump to a follow-up
 * screen named by EXTRAS_NEXT_PAGE. That jump and menu taps run the same account checks, so a
 * buy/sell screen opens only when its matching account kind exists.
 */
package com.mirovel.android.vakifbank.view.modules.tradeinit;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mirovel.core.MirovelCore;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.modulestrade.model.TradeAccount;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.model.ResourceIdProvider;
import com.mirovel.android.vakifbank.navigation.modules.trade.TradeScreenType;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseTradeScreenView;
import com.mirovel.android.vakifbank.view.modules.navigation.NavigationAdapter;
import com.mirovel.android.vakifbank.view.modules.tradesettings.TradeSettingsScreen;

import app.portfolio.factory.PortfolioManager;

import java.util.Arrays;
import java.util.List;

public class TradeMenuScreen extends BaseTradeScreenView {

    @BindView(R.id.screenTradeMenu_mirovelToolbar)
    MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenTradeMenu_recyclerView)
    RecyclerView recyclerView;

    /**
     * Created once in the constructor and shared by the click handlers and the navigation
     * callback, so all of them see the same account selection.
     */
    private PortfolioManager accountRepository;

    @BindView(R.id.screenTradeMenu_relativeLayout_stockAccountContent)
    RelativeLayout linearLayout_stockAccountContent;
    @BindView(R.id.screenTradeMenu_textView_stockAccount)
    TextView textView_stockAccount;

    @BindView(R.id.screenTradeMenu_relativeLayout_viopAccountContent)
    RelativeLayout linearLayout_viopAccountContent;
    @BindView(R.id.screenTradeMenu_textView_viopAccount)
    TextView textView_viopAccount;

    public TradeMenuScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);

        // Must run before any bound view is touched, because the @BindView fields stay null until
        // binding.
        setContentAndBind(R.layout.screen_trade_menu);

        setupToolbar(mirovelToolbar);
        setTitleAndLogout(R.string.Alim_Satim);

        accountRepository = PortfolioManager.create();

        // Only ever makes a row visible; a row with no account keeps whatever visibility the
        // layout gives it.
        updateAccountViews();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        NavigationAdapter navigationAdapter = new NavigationAdapter(this::onNavigationItemSelected);
        recyclerView.setAdapter(navigationAdapter);

        // Every enum constant becomes a menu entry, in declaration order.
        List<TradeScreenType> tradeScreenTypes = Arrays.asList(TradeScreenType.values());
        navigationAdapter.setItems(tradeScreenTypes);

        if (MirovelCore.getTradeSession().getLastSelectedTrader() != null){
            SelsaNo2 selsaNo2 = MirovelCore.getTradeSession().getLastSelectedTrader();

            // Only a non-empty message from the last selected trader is shown, as a one-button
            // alert.
            if(selsaNo2.getTradeMsg().length() > 0){
                dialog().alert().content(selsaNo2.getTradeMsg())
                        .positive(selsaNo2.getTradeMsgButtonLabel()).show();

            }
        }

        // Any value other than STOCK, VIOP or SETTINGS is ignored, and the menu stays on screen.
        if(extras != null && extras.containsKey("EXTRAS_NEXT_PAGE")) {
            final String nextPage = extras.getString("EXTRAS_NEXT_PAGE");

            if("STOCK".equals(nextPage)) {
                if(!accountRepository.hasPrimaryItem()) {
                    showNoStockAccountMessage();
                } else {
                    history().goTo(TradeScreenType.STOCK_BUY_SELL.getScreenClass()).commit();
                }
            } else if ("VIOP".equals(nextPage)) {
                if(!accountRepository.hasSecondaryItem()) {
                    showNoViopAccountMessage();
                } else {
                    history().goTo(TradeScreenType.VIOP_BUY_SELL.getScreenClass()).commit();
                }
            } else if ("SETTINGS".equals(nextPage)) {
                history().goTo(TradeSettingsScreen.class).commit();
            }
        }
    }

    /**
     * Fills each row from the currently selected account. It runs only from the constructor; later
     * selections update the label text directly in the click handlers.
     */
    private void updateAccountViews() {
        if(accountRepository.hasPrimaryItem()) {
            linearLayout_stockAccountContent.setVisibility(View.VISIBLE);
            textView_stockAccount.setText(accountRepository.getPrimaryItem().getAccountNo());
        }
        if(accountRepository.hasSecondaryItem()) {
            linearLayout_viopAccountContent.setVisibility(View.VISIBLE);
            textView_viopAccount.setText(accountRepository.getSecondaryItem().getAccountNo());
        }
    }

    @OnClick(R.id.screenTradeMenu_relativeLayout_stockAccountContent)
    public void onClickStockAccountContent() {
        // With zero or one stock account there is nothing to choose, so the tap does nothing.
        if(accountRepository.getPrimaryItems().size() <= 1) {
            return;
        }

        // Rows are labelled by account number, and the row equal to the current primary item is
        // marked as selected. Picking a row updates the label and stores the choice.
        dialog().list(TradeAccount.class)
                .title("Hesap Seçimi")
                .positive("Vazgeç")
                .items(accountRepository.getPrimaryItems(),
                        TradeAccount::getAccountNo,
                        item -> item.equals(accountRepository.getPrimaryItem()))
                .onItemClick((dialog, item, index) -> {
                    textView_stockAccount.setText(item.getAccountNo());
                    accountRepository.selectStockAccount(item);
                }).show();
    }

    @OnClick(R.id.screenTradeMenu_relativeLayout_viopAccountContent)
    public void onClickViopAccountContent() {
        // Same rule as the stock row: at least two VIOP accounts are needed before the picker
        // opens.
        if(accountRepository.getSecondaryItems().size() <= 1) {
            return;
        }

        dialog().list(TradeAccount.class)
                .title("Hesap Seçimi")
                .positive("Vazgeç")
                .items(accountRepository.getSecondaryItems(),
                        TradeAccount::getAccountNo,
                        item -> item.equals(accountRepository.getSecondaryItem()))
                .onItemClick((dialog, item, index) -> {
                    accountRepository.selectViopAccount(item);
                    textView_viopAccount.setText(item.getAccountNo());
                }).show();
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();

    }

    /**
     * The cast holds because only TradeScreenType values are given to the adapter. The checks run
     * in order: a buy/sell entry needs its own account kind, and any other entry needs at least
     * one account of either kind. Example: with only a VIOP account, STOCK_BUY_SELL shows the
     * no-stock message, while VIOP_BUY_SELL and the other entries open.
     */
    private void onNavigationItemSelected(ResourceIdProvider navigationItem) {
        TradeScreenType tradeScreenType = (TradeScreenType) navigationItem;

        if(TradeScreenType.STOCK_BUY_SELL.equals(tradeScreenType) && !accountRepository
                .hasPrimaryItem()) {
            showNoStockAccountMessage();
        } else if(TradeScreenType.VIOP_BUY_SELL.equals(tradeScreenType) && !accountRepository
                .hasSecondaryItem()) {
            showNoViopAccountMessage();
        } else {
            if(!accountRepository.hasPrimaryItem() && !accountRepository.hasSecondaryItem()) {
                showDialogMessage("Hesabınız bulunmamaktadır.");
            } else {
                history().goTo(tradeScreenType.getScreenClass()).commit();
            }
        }
    }

}
