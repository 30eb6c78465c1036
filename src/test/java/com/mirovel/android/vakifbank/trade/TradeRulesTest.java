/*
 * Runs the app's forms and trade session directly on the Application's shared store, with no
 * screen. The before step stores a trader with its order types and validities under the settings
 * keys, because the forms read their choices from there. Forms are driven through
 * FormCheckRunnable in two modes: CHECK applies the disable and value rules to the elements, and
 * VALIDATE collects the refusals through the Errors listener. The session test moves the stored
 * login time back and forth across the timeout.
 */
package com.mirovel.android.vakifbank.trade;

import com.mirovel.android.core.configuration.model.TradeContract;
import com.mirovel.android.core.configuration.model.TradeStock;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderTypeList;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityTypeList;
import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.PriceSteps;
import com.mirovel.android.core.modulestrade.model.TradeAccountList;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.Visibility;
import com.mirovel.android.core.modulestrade.model.form.Form;
import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;
import com.mirovel.android.core.modulestrade.model.form.FormElement;
import com.mirovel.android.core.modulestrade.model.form.FormListener;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyType;
import com.mirovel.android.core.modulestrade.model.order.request.OrderType;
import com.mirovel.android.core.modulestrade.model.order.request.TradeQuery;
import com.mirovel.android.vakifbank.order.validation.StockOrderInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.mirovel.core.MirovelCore;
import app.storage.PersistentStore;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.order.viop.StockModifyForm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the trade jobs rest on, on the app's own objects (the Application is up, no screen):
 * the stock order form's validation, disable and value rules, the modify types, the price steps,
 * the session expiry and the trade lists' storage.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeRulesTest {

    /**
     * Taken from MirovelCore when the test instance is built, so these are the same store, session
     * and definitions that the forms under test read.
     */
    private final PersistentStore store = MirovelCore.getPersistentStore();
    private final TradeSession session = MirovelCore.getTradeSession();
    private final TradeDefinitions definitions = MirovelCore.getTradeDefinitions();

    /** A trader with limit and market orders, daily and fill-and-kill validity, as the settings store it. */
    @Before
    public void trader() throws Exception {
        String orderTypes = "{\"default\": \"NORMAL\", \"types\": [\"NORMAL\", \"PIYASA\"]}";
        String validities = "{\"default\": \"GUN\", \"types\": [\"GUN\", \"KIE\"]}";
        // Both lists are parsed from the same JSON the trader carries, so the stored settings and
        // the trader agree on the allowed types and the defaults.
        store.saveObject(StockOrderTypeList.class, "SP_STOCK_ORDER_TYPES", StockOrderTypeList.parse(new JSONObject(orderTypes)));
        store.saveObject(StockValidityTypeList.class, "SP_STOCK_VALIDITIY_TYPES", StockValidityTypeList.parse(new JSONObject(validities)));
        SelsaNo2 trader = SelsaNo2.create(new JSONObject("{\"id\": \"T\", \"desc\": \"T\", \"hasStock\": 1, \"stockOrderTypes\": "
                + orderTypes + ", \"stockValidityTypes\": " + validities + ", \"stockPortfolioColumns\": {}, \"viopPortfolioColumns\": {},"
                + " \"stockDailyOrders\": [], \"viopDailyOrders\": [], \"loginFields\": []}"), false);
        store.saveObject(SelsaNo2.class, "SP_TRADER_DEFINITION_SINGLET", trader);
        // The trader is stored and also set as the session's selection, since the forms are
        // created from the session.
        session.setLastSelectedTrader(trader);
    }

    @Test
    public void stockOrderFormRules() {
        StockOrderInfo form = StockOrderInfo.create(OrderType.NORMAL, definitions, session);
        form.setOrderType(StockOrderType.NORMAL);
        form.setValidity(StockValidityType.GUN);
        form.setAmount(0);
        // CHECK applies the element rules first, as the screen does when a value changes; VALIDATE
        // then collects the refusals.
        check(form);
        List<String> errors = validate(form, OrderAction.BUY);
        // With no stock and a zero amount both refusals appear together, so validation reports
        // every failed rule rather than stopping at the first; a limit order valid for the day
        // breaks no market-order rule.
        assertTrue(errors.toString(), errors.contains("SYMBOL_CANNOT_BE_NULL") && errors.contains("AMOUNT_CANNOT_BE_ZERO"));
        assertFalse(errors.toString(), errors.contains("ORDER_TYPE_PIYASA_VALIDITY_MUST_BE_KIE"));

        // a market order has no price of its own and is valid for fill-and-kill only
        form.setTradePrice(TradePrice.create("112.30"));
        form.setAmount(10);
        form.setOrderType(StockOrderType.PIYASA);
        check(form);
        // Switching to a market order clears the price set just before and forces the validity to
        // KIE, and both fields become disabled so the user cannot change them.
        assertNull(form.getElementValue("ELEMENT_PRICE"));
        assertEquals(Visibility.DISABLED, form.getElement("ELEMENT_PRICE").getState());
        assertEquals("KIE", form.getElementValue("ELEMENT_VALIDITY"));
        assertEquals(Visibility.DISABLED, form.getElement("ELEMENT_VALIDITY").getState());
        errors = validate(form, OrderAction.BUY);
        // Only the amount refusal must be gone, the amount being 10 now; the missing stock may
        // still refuse.
        assertFalse(errors.toString(), errors.contains("AMOUNT_CANNOT_BE_ZERO"));
    }

    @Test
    public void modifyTypesLeaveOnlyTheirFieldEditable() {
        // Every modify type runs through the same assertions, each expecting its own field to be
        // the only editable one, and none for the cancel.
        for (ModifyType type : new ModifyType[] {ModifyType.MOD_PRICE, ModifyType.MOD_AMOUNT, ModifyType.MOD_VALIDITY, ModifyType.DELETE}) {
            StockModifyForm form = StockModifyForm.create(definitions, session, type, MirovelCore.getLabelData().getLabels());
            check(form);
            assertEquals(type.toString(), type == ModifyType.MOD_PRICE, enabled(form, "ELEMENT_PRICE"));
            assertEquals(type.toString(), type == ModifyType.MOD_AMOUNT, enabled(form, "ELEMENT_AMOUNT"));
            assertEquals(type.toString(), type == ModifyType.MOD_VALIDITY, enabled(form, "ELEMENT_VALIDITY"));
            assertFalse(type.toString(), enabled(form, "ELEMENT_STOCK"));
            // a cancel is not validated; the changes are
            assertEquals(type.toString(), type != ModifyType.DELETE, validate(form, OrderAction.OTHER).contains("SYMBOL_CANNOT_BE_NULL"));
        }
    }

    @Test
    public void priceStepsGiveTheOrderPrices() throws Exception {
        // flo is the lowest price, cei the highest and pse the tick: (123.40 - 100.80) / 0.10 =
        // 226 steps, so 227 prices with the ceiling at index 226; dco 2 gives two decimals shown
        // with a comma.
        List<TradePrice> prices = PriceSteps.createFromJSON(new JSONObject(
                "{\"dco\": \"2\", \"las\": \"112.30\", \"flo\": \"100.80\", \"cei\": \"123.40\", \"pse\": \"0.10\"}")).getTradePriceList();
        assertEquals(227, prices.size());
        assertEquals("100,80", prices.get(0).getDisplay());
        assertEquals("100,90", prices.get(1).getDisplay());
        assertEquals("123,40", prices.get(226).getDisplay());

        // two bands: the tick changes where the second band starts
        prices = PriceSteps.createFromJSON(new JSONObject(
                "{\"dco\": \"2\", \"flo\": \"19.97\", \"cei\": \"20.04\", \"pls\": \"0|20|0.01:20|50|0.02\"}")).getTradePriceList();
        List<String> shown = new ArrayList<>();
        for (TradePrice p : prices) {
            shown.add(p.getDisplay());
        }
        // The display strings are collected so the whole sequence is compared in one assertion.
        assertEquals("[19,97, 19,98, 19,99, 20,00, 20,02, 20,04]", shown.toString());
    }

    @Test
    public void tradeSessionExpiresAfterItsTimeout() {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", "12345678");
        session.login(TradeUserInformation.create(TradeQuery.create("T", "Login", params, null), TradeAccountList.EMPTY, "cookie"));
        assertTrue(session.isLoggedIn());
        // Seconds since the epoch, the unit of the stored login time.
        long now = System.currentTimeMillis() / 1000;
        long timeout = session.getTradeTimeoutSeconds();
        assertEquals(120 * 60, timeout);
        // only 60 < minutes < 300 are taken from the configuration
        assertEquals(90 * 60, TradeSession.create(definitions, store, null, 90).getTradeTimeoutSeconds());
        // 300 is outside the accepted range, so the 120-minute default is kept.
        assertEquals(120 * 60, TradeSession.create(definitions, store, null, 300).getTradeTimeoutSeconds());
        // A login 60 seconds short of the timeout is still valid, while one 11 seconds past it is
        // not.
        store.putValue(Long.class, "PDATA_TRADE_USER_LOGIN_TIME", now - timeout + 60);
        assertTrue(session.isLoggedIn());
        store.putValue(Long.class, "PDATA_TRADE_USER_LOGIN_TIME", now - timeout - 11);
        assertFalse(session.isLoggedIn());
        // Expiry does more than answer false: the stored trade user is cleared as well.
        assertTrue(TradeUserInformation.isEmpty(session.getTradeUser()));

        // a new login starts the clock again; a shorter timeout from the settings restarts it too
        session.login(TradeUserInformation.create(TradeQuery.create("T", "Login", params, null), TradeAccountList.EMPTY, "cookie"));
        // With 15 minutes set, a login 14 minutes ago is inside the timeout and one 16 minutes ago
        // is outside it.
        session.setTimeoutSeconds(15 * 60);
        store.putValue(Long.class, "PDATA_TRADE_USER_LOGIN_TIME", now - 14 * 60);
        assertTrue(session.isLoggedIn());
        store.putValue(Long.class, "PDATA_TRADE_USER_LOGIN_TIME", now - 16 * 60);
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void tradeListsCanBeStored() throws Exception {
        // a stock or contract without a strike price is stored and read back
        TradeStock stock = TradeStock.createFromJSON(new JSONObject("{\"cod\": \"GARAN\", \"clc\": \"GARAN.E\", \"ser\": \"E\", \"des\": \"Garanti\"}"));
        // The toJSON and createFromJSON round trip must keep the fields the lists show, for a JSON
        // that carries no strike price.
        assertEquals("GARAN.E", TradeStock.createFromJSON(stock.toJSON()).getDisplay());
        TradeContract contract = TradeContract.createFromJSON(new JSONObject("{\"cod\": \"F_XU0300227\", \"clc\": \"F_XU0300227\", \"usc\": \"XU030\", \"brd\": \"EFAN\"}"));
        assertEquals("XU030", TradeContract.createFromJSON(contract.toJSON()).getUnderlyingSecurity());
    }

    private static boolean enabled(Form form, String element) {
        // An element counts as editable only when its state is exactly ENABLED; any other state
        // counts as not editable.
        return form.getElement(element).getState() == Visibility.ENABLED;
    }

    private static void check(Form form) {
        // The listener of a CHECK run is thrown away; only the element states and values it leaves
        // behind are looked at.
        FormCheckRunnable.create().setForm(form).setMode(FormCheckRunnable.Mode.CHECK).setListener(new Errors()).run();
    }

    /** The names of the rules that refuse the order. */
    private static List<String> validate(Form form, OrderAction action) {
        Errors errors = new Errors();
        // The runnable is called directly rather than posted, so the names are read as soon as run
        // returns.
        FormCheckRunnable.create().setForm(form).setMode(FormCheckRunnable.Mode.VALIDATE).setActionType(action).setListener(errors).run();
        return errors.names;
    }

    /**
     * The rules that refuse the order: the screens show the second list of a result as the
     * refusal, and ask to confirm the first one.
     */
    private static final class Errors implements FormListener {
        /**
         * Filled only from onResultWithWarnings; each validate call uses a new Errors, so names
         * never carry over between calls.
         */
        final List<String> names = new ArrayList<>();

        @Override
        public void onElementChanged(FormElement formElement, boolean valueChanged, boolean stateChanged) {
        }

        /**
         * Left empty, so a result delivered in the one-list form adds no names.
         */
        @Override
        public void onResult(OrderAction orderAction, List<String> validationErrors) {
        }

        @Override
        public void onResultWithWarnings(OrderAction orderAction, List<String> validationErrors, List<String> validationWarnings) {
            names.addAll(validationWarnings);
        }
    }
}
