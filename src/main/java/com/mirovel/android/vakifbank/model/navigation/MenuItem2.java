/*
 * Defines the app's menu entries, each pairing a title string resource with an optional ScreenView
 * class to open and an optional URL. The URLs come from static helpers that call MirovelCore while
 * the enum constants are created. They are therefore read once, when the enum class is
 * initialized, and stay fixed afterwards, so MirovelCore must already be able to supply them at
 * that point.
 */
package com.mirovel.android.vakifbank.model.navigation;

import com.mirovel.android.core.view.screenview.ScreenView;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.model.ResourceIdProvider;
import com.mirovel.android.vakifbank.view.modules.alarm.AlarmListScreen;
import com.mirovel.android.vakifbank.view.modules.license.LicenseListScreen;
import com.mirovel.android.vakifbank.view.modules.tradesettings.TradeSettingsScreen;
import com.mirovel.android.vakifbank.view.modules.webview.WebViewScreen;

import app.mirovel.core.MirovelCore;

public enum MenuItem2 implements ResourceIdProvider {
  /**
   * The license query is appended straight after getLicenseUrl() with no separator added, and
   * carries the API code and the device id.
   */
  LISANS(R.string.Lisans, LicenseListScreen.class, buildLicenseListUrl()),
  LISANS_SATIN_AL(R.string.Lisans_Satin_Al, null,
      MirovelCore.getServerUrls().getConfigValue("buyLicenseURL")),
  /**
   * Uses the two-argument constructor, so url stays null, unlike ILETISIM, whose url is an empty
   * string.
   */
  ALARMLAR(R.string.Alarmlar, AlarmListScreen.class),
  ILETISIM(R.string.Iletisim, null,""),
  /**
   * Has neither a screen class nor a URL, so getScreenClass and getUrl both return null.
   */
  CEKINCE_IBARESI(R.string.Cekince_Ibaresi, null),
  GIZLILIK_POLITIKASI(R.string.Gizlilik_Politikasi, WebViewScreen.class,
      getPrivacyPolicyUrl()),
  TRADE_SETTINGS(R.string.Alim_Satim_Ayarlari, TradeSettingsScreen.class);

  private int titleRes;
  private Class<? extends ScreenView> screenClass;
  private String url;

  MenuItem2(int titleRes, Class<? extends ScreenView> screenClass) {
    this.titleRes = titleRes;
    this.screenClass = screenClass;
  }

  private static String buildLicenseListUrl() {
    return MirovelCore.getServerUrls().getLicenseUrl()
        + "apicode="
        + MirovelCore.getAppInfo().getApiCode()
        + "&udid="
        + MirovelCore.getUserCache().getDeviceId()
        + "&company=VAKIF"
        + "&lng=tr"
        + "&info=1";
  }

  private static String getPrivacyPolicyUrl() {
    // Reads privacyPolicyURL and substitutes a fixed fallback address when the configured value is
    // empty.
    return MirovelCore.getServerUrls().getConfigValue("privacyPolicyURL").isEmpty() ? "https://www.sample-finance.example/gizlilik-politikamiz.aspx?pageID=614" : MirovelCore.getServerUrls().getConfigValue("privacyPolicyURL");
  }

  @Override
  public int getResourceId() {
    return titleRes;
  }

  public Class<? extends ScreenView> getScreenClass() {
    return screenClass;
  }

  public String getUrl() {
    return url;
  }

  MenuItem2(int titleRes, Class<? extends ScreenView> screenClass, String url) {
    this.titleRes = titleRes;
    this.screenClass = screenClass;
    this.url = url;
  }
}
