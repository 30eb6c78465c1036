/*
 * Plugs the custom rules into the VIOP order module: createViopOrderModel is overridden so the
 * form the module gets for the given definitions and session is an OrderValidationRules, whose
 * addValidationRules registers the order checks.
 */
package com.mirovel.android.vakifbank.order.validation;

import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.di.ViopOrderModule;
import app.trade.di.ViopOrderView;
import app.trade.order.viop.ViopOrderForm2;

public class OrderValidationRulesFactory extends ViopOrderModule {

    public OrderValidationRulesFactory(ViopOrderView view) {
        super(view);
    }

    @Override
    public ViopOrderForm2 createViopOrderModel(TradeDefinitions definitions, TradeSession session) {

        return OrderValidationRules.create(definitions, session);
    }

}
