package com.mirovel.android.vakifbank.trade;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.standin.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Stock order entry with its validation, the daily orders by status tab with their
 * actions (chain order), and modify (price, validity)/cancel. Each test trades its own stock (THYAO, ASELS, EREGL)
 * at prices that rest in the book, so the tests sharing the stand-in do not meet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StockOrderTest {

    private TradeScreens app;

    @Test
    public void orderEntryRefusesAZeroAmountAndSendsTheOrder() throws Exception {
        app = new TradeScreens().login();
        app.clickText("Hisse Alis Satis");
        app.pickStock("THYAO");
        app.type(R.id.screenStockBuySell_editText_amount, "");
        app.click(app.root().findViewById(R.id.screenStockBuySell_textView_buy));
        assertTrue(app.screen(), app.screen().contains("Lutfen gecerli bir miktar giriniz"));
        app.clickText("Kapat");

        app.enterStockOrder("300,00", 2, true);
        String confirm = AppHost.texts(TradeScreens.dialog());
        assertTrue(confirm, confirm.contains("THYAO.E") && confirm.contains("AL") && confirm.contains("300,00"));
        app.clickText("Onayla");
        assertTrue(app.screen(), app.screen().contains("Emriniz iletildi. Referans No:"));
    }

    @Test
    public void dailyOrdersListTheOpenOrderWithItsActions() throws Exception {
        app = new TradeScreens().login();
        app.placeStockOrder("ASELS", "60,00", 3, true);
        app.clickText("Gunluk Islemler");
        assertTrue(app.screen(), app.row("ASELS").contains("İletildi"));
        app.clickText("ASELS");
        String actions = AppHost.texts(TradeScreens.dialog());
        assertTrue(actions, actions.contains("Fiyat Düzelt") && actions.contains("Adet Düzelt")
                && actions.contains("Geçerlilik Düzelt") && actions.contains("Emir İptal") && actions.contains("Zincir Emir"));

        // a chain order: its own stock and price, sent with the references of the listed order
        app.clickText("Zincir Emir");
        assertTrue(app.screen(), app.screen().contains("ZINCIR EMIR"));
        app.pickStock("ASELS");
        app.enterStockOrder("64,00", 3, false);
        app.clickText("Onayla");
        assertTrue(app.screen(), app.screen().contains("Emriniz iletildi. Referans No:"));
        app.clickText("Kapat");
        assertTrue(app.screen(), app.row("ASELS").contains("Satış"));
    }

    @Test
    public void orderPriceModifiedThenCancelled() throws Exception {
        app = new TradeScreens().login();
        app.placeStockOrder("EREGL", "48,00", 6, true);
        app.clickText("Gunluk Islemler");
        app.clickText("EREGL");
        app.clickText("Fiyat Düzelt");
        app.click(app.root().findViewById(R.id.screenStockModify_textView_price));
        app.clickText("47,90");
        app.click(app.root().findViewById(R.id.screenStockModify_textView_edit));
        String confirm = AppHost.texts(TradeScreens.dialog());
        assertTrue(confirm, confirm.contains("Eski Fiyat | 48,00") && confirm.contains("Yeni Fiyat | 47,90"));
        app.clickText("Onayla");
        assertTrue(app.screen(), app.screen().contains("Emriniz değiştirildi."));
        app.clickText("Tamam");

        // the validity change confirms the old and the new validity
        app.clickText("EREGL");
        app.clickText("Geçerlilik Düzelt");
        app.click(app.root().findViewById(R.id.screenStockModify_textView_validityType));
        app.clickText("Tarihli");
        app.click(app.root().findViewById(R.id.screenStockModify_textView_edit));
        confirm = AppHost.texts(TradeScreens.dialog());
        assertTrue(confirm, confirm.contains("Eski Geçerlilik | Günlük") && confirm.contains("Yeni Geçerlilik | Tarihli"));
        app.clickText("Onayla");
        assertTrue(app.screen(), app.screen().contains("Emriniz değiştirildi."));
        app.clickText("Tamam");

        app.clickText("EREGL");
        app.clickText("Emir İptal");
        app.click(app.root().findViewById(R.id.screenStockModify_textView_edit));
        app.clickText("Onayla");
        assertTrue(app.screen(), app.screen().contains("Emriniz iptal edildi."));
        app.clickText("Tamam");
        assertTrue(app.screen(), app.row("EREGL").isEmpty());
        app.click(app.root().findViewById(R.id.layoutDailyOrdersStock_radioButton_stockCancelled));
        assertTrue(app.screen(), app.row("EREGL").contains("İptal"));
    }

    @Test
    public void depthRowBuyPriceOpensTheStockOrderAfterTheLogin() throws Exception {
        app = new TradeScreens();
        app.main = app.host.start();
        // the symbol's detail and depth load slower than the trade screens rest: the host's longer rest
        app.clickText("GARAN");
        app.host.settle();
        app.clickText("Derinlik");
        app.host.settle();
        // logged out: the first depth row, its buy price (GARAN's best bid), then the trade login
        RecyclerView depth = app.root().findViewById(R.id.screenSeldaLix_seldaLixRecyclerView_list);
        app.click(depth.getChildAt(0));
        app.clickText("Alis (112,20)");
        app.clickText("Kurum Listesi");
        app.clickText("Yatırım (şifre ve SMS)");
        app.enterPassword(TradeScreens.USER, TradeScreens.PASSWORD);
        app.enterSmsCode(app.smsCode(TradeScreens.USER));
        // the login goes on to the stock order for the symbol, at the price picked
        assertEquals(app.screen(), "GARAN.E", app.text(R.id.screenStockBuySell_textView_stockCode));
        assertEquals(app.screen(), "112,20", app.text(R.id.screenStockBuySell_textView_price));
    }
}
