/*
 * Reads and changes the trade user's sub-account selection held by a TradeSession. Primary items
 * are the non-empty accounts that are all-or-stock, and secondary items are the non-empty accounts
 * that are all-or-VIOP, so one account can appear in both lists. Each method that reads or changes
 * accounts first checks for a trade user. Without one, the lists come back empty, selections are
 * ignored and the selected items fall back to TradeAccount.EMPTY.
 */
package app.portfolio.factory;

import app.mirovel.core.MirovelCore;
import app.trade.config.TradeSession;

import com.mirovel.android.core.modulestrade.model.TradeAccount;

import java.util.ArrayList;
import java.util.List;

public class PortfolioManager {

    private TradeSession service;

    public PortfolioManager(TradeSession service) {
        this.service = service;
    }

    /**
     * Wires a manager through PortfolioFactory using MirovelCore's module, so its session is the
     * remote source that the factory derives.
     */
    public static PortfolioManager create() {
        PortfolioFactory.Builder builder = PortfolioFactory.newBuilder();

        builder.setSession(MirovelCore.getModule());
        return builder.build().get();
    }

    /**
     * Makes the account the selected stock account, in the trade user's list and in the session.
     */
    public void selectStockAccount(TradeAccount account) {
        // With no trade user the call does nothing, and the session's selection stays as it was.
        if (service.getTradeUser() != null) {
            service.getTradeUser().getSubAccountList().setSelectedStock(account);
            service.setSelectedStockAccount(account);
        }
    }

    /**
     * Makes the account the selected VIOP account, in the trade user's list and in the session.
     */
    public void selectViopAccount(TradeAccount account) {
        if (service.getTradeUser() != null) {
            service.getTradeUser().getSubAccountList().setSelectedViop(account);
            service.setSelectedViopAccount(account);
        }
    }

    /**
     * Returns a new list on each call, in getAccounts order, so callers may change it without
     * touching the trade user's list.
     */
    public List<TradeAccount> getPrimaryItems() {
        final List<TradeAccount> accounts = new ArrayList<>();
        if (service.getTradeUser() != null) {
            for (TradeAccount account : service.getTradeUser().getSubAccountList()
                    .getAccounts()) {
                // Empty accounts are dropped before the type check.
                if (!TradeAccount.isEmptyAccount(account) && account.isAllOrStock()) {
                    accounts.add(account);
                }
            }
        }
        return accounts;
    }

    public List<TradeAccount> getSecondaryItems() {
        final List<TradeAccount> accounts = new ArrayList<>();
        if (service.getTradeUser() != null) {
            for (TradeAccount account : service.getTradeUser().getSubAccountList()
                    .getAccounts()) {
                if (!TradeAccount.isEmptyAccount(account) && account.isAllOrViop()) {
                    accounts.add(account);
                }
            }
        }
        return accounts;
    }

    /**
     * False when there is no trade user, because getPrimaryItem then returns TradeAccount.EMPTY.
     */
    public boolean hasPrimaryItem() {
        return !TradeAccount.isEmptyAccount(getPrimaryItem());
    }

    public boolean hasSecondaryItem() {
        return !TradeAccount.isEmptyAccount(getSecondaryItem());
    }

    /**
     * Returns the stored stock selection as it is, which may itself be an empty account.
     */
    public TradeAccount getPrimaryItem() {
        if (service.getTradeUser() != null) {
            return service.getTradeUser().getSubAccountList().getSelectedStock();
        }
        return TradeAccount.EMPTY;
    }

    public TradeAccount getSecondaryItem() {
        if (service.getTradeUser() != null) {
            return service.getTradeUser().getSubAccountList().getSelectedViop();
        }
        return TradeAccount.EMPTY;
    }
}
