package com.mirovel.android.vakifbank.market;

import com.mirovel.android.vakifbank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Price and news alarms are added from symbol detail, listed from the settings menu and deleted
 * there; an alarm without a price is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AlarmTest {

    private final MarketScreens s = new MarketScreens();

    @Test
    public void priceAlarmIsAddedListedAndDeletedButNotWithoutAPrice() throws Exception {
        s.start().clickText("GARAN");
        s.clickDesc("Alarm Ekle");
        s.clickText("Fiyat Alarmi");
        int posts = s.requestsTo("POST /alerts/alert");
        s.type(R.id.screenAddAlert_editText_price, "");
        s.clickText(">=");
        s.clickText("Alarm Kur");
        assertTrue(s.screen(), s.screen().contains("Gecerli bir fiyat girilmedi"));
        assertEquals(posts, s.requestsTo("POST /alerts/alert"));
        s.back();

        s.type(R.id.screenAddAlert_editText_price, "118,75");
        s.clickText("Alarm Kur");
        assertTrue(s.screen(), s.shows("Fiyat alarmı eklendi."));
        s.back();
        s.back();
        s.back();

        s.clickDesc("Ayarlar");
        s.clickText("Alarmlar");
        String alarm = "Fiyat, 118,75 eşit veya üstünde ise uyar";
        assertTrue(s.screen(), s.rowTexts(alarm).contains("GARAN Fiyat"));
        s.click(s.row(alarm).findViewById(R.id.rowAlarmList_imageButton_remove));
        assertFalse(s.screen(), s.shows(alarm));
    }

    @Test
    public void newsAlarmIsAddedListedAndDeleted() throws Exception {
        s.start().clickText("THYAO");
        s.clickDesc("Alarm Ekle");
        s.clickText("Haber Alarmi");
        assertTrue(s.screen(), s.screen().contains("THYAO hissesi ile ilgili haberlerde"));
        s.clickText("Tamam");
        assertTrue(s.screen(), s.shows("Haber alarmı eklendi."));
        s.back();
        s.back();

        s.clickDesc("Ayarlar");
        s.clickText("Alarmlar");
        assertTrue(s.screen(), s.rowTexts("THYAO Haber").contains("İlgili haber yayınlandığında uyar."));
        s.click(s.row("THYAO Haber").findViewById(R.id.rowAlarmList_imageButton_remove));
        assertFalse(s.screen(), s.shows("THYAO Haber"));
    }
}
