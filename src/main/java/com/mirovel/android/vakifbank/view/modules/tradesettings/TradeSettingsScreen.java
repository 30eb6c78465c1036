/*
 * Edits trade defaults: logging out in the background, an inactivity timeout slider, and the price
 * type, validity and amount for stock and for VIOP orders, which sit on two pager pages with
 * matching tabs. The constructor creates a ValiditySettings object, fills every widget from it,
 * and stores a last-price default when no price is saved. Later edits go straight back into that
 * object: the dialogs save price and validity, the checkbox saves on change, the timeout is saved
 * when a drag ends, and both amounts are saved only on back. Stock values use getSetting and
 * putSetting, while VIOP values use getString and putFeatureValue under the same key names.
 */
package com.mirovel.android.vakifbank.view.modules.tradesettings;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType;
import com.mirovel.android.core.modulestrade.model.PriceType;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemePreferences;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseTradeScreenView;

import cv.ViewViewPager;

import app.trade.validity.ValiditySettings;

import java.util.concurrent.TimeUnit;

public class TradeSettingsScreen extends BaseTradeScreenView {

    @BindView(R.id.screenTradeSettings_akbankToolbar)
    MirovelToolbar akbankToolbar;
    @BindView(R.id.screenTradeSettings_chechkBox_logoutOnBackground)
    CheckBox checkBox_timeout;

    @BindView(R.id.screenTradeSettings_seekBar_timeout)
    SeekBar seekBar_timeout;
    @BindView(R.id.screenTradeSettings_textView_timeout)
    TextView textView_timeout;

    @BindView(R.id.layoutTradeSettingsStock_textView_stockPrice)
    TextView textView_stockPrice;
    @BindView(R.id.layoutTradeSettingsStock_textView_stockValidity)
    TextView textView_stockValidity;
    @BindView(R.id.layoutTradeSettingsStock_editText_stockAmount)
    EditText editText_stockAmount;

    @BindView(R.id.layoutTradeSettingsViop_textView_viopPrice)
    TextView textView_viopPrice;
    @BindView(R.id.layoutTradeSettingsViop_textView_viopValidity)
    TextView textView_viopValidity;
    @BindView(R.id.layoutTradeSettingsViop_editText_viopAmount)
    EditText editText_viopAmount;

    @BindView(R.id.screenTradeSettings_linearLayout_tab_container)
    LinearLayout linearLayout_tabContainer;
    @BindView(R.id.screenTradeSettings_viewPager)
    ViewViewPager viewPager;

    @BindView(R.id.screenTradeSettings_textView_tab_viop)
    TextView textViewTabViop;

    @BindView(R.id.screenTradeSettings_textView_tab_stock)
    TextView textViewTabStock;

    /**
     * Created in the constructor and used by every handler, so each handler assumes the
     * constructor has finished.
     */
    private ValiditySettings tradeSettings;

    /**
     * Maps bar progress to minutes in steps of 15: progress 0 gives 15, 1 gives 30 and 3 gives 60.
     * The pre-increment changes only the local copy, never the bar itself. selectedMinutes keeps
     * the last value shown so that onStopTrackingTouch can store it.
     */
    private SeekBar.OnSeekBarChangeListener timeoutListener = new SeekBar.OnSeekBarChangeListener() {
        private int selectedMinutes;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            selectedMinutes = progress == 0 ? 15 : (++progress) * 15;
            textView_timeout.setText(String.format("%d dk.", selectedMinutes));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // A tap without a drag fires no progress change, so the minutes are taken from the bar.
            onProgressChanged(seekBar, seekBar.getProgress(), false);
            // This is the only place the timeout is stored, so moving the bar from code changes
            // the label but not the setting.
            tradeSettings.setTimeout(selectedMinutes, TimeUnit.MINUTES);
            resetDrawerState();
        }
    };

    /**
     * Binding has to come first because every later step uses bound views. The settings object is
     * created before any widget reads from it.
     */
    public TradeSettingsScreen(ScreenProperties properties, Bundle savedState) {
        super(properties, savedState);
        setContentAndBind(R.layout.screen_trade_settings);
        setupToolbar(akbankToolbar);
        restoreBackNavigation();
        setTitleAndLogoutOption(R.string.ALIM___SATIM_AYARLARI, false);

        // Initialize settings :)
        tradeSettings = ValiditySettings.createDefault();

        // Initialize views :)
        seekBar_timeout.setOnSeekBarChangeListener(timeoutListener);

        // Pages are added by title and layout id in this order. tabPageListener and the tab click
        // handlers rely on stock being position 0 and VIOP position 1.
        viewPager.getAdapter().addItem("Hisse", R.id.screenTradeSettings_layout_stock);
        viewPager.getAdapter().addItem("Viop", R.id.screenTradeSettings_layout_viop);
        // The listener is attached here so tab backgrounds follow both swipes and tab taps.
        viewPager.addOnPageChangeListener(tabPageListener);
        viewPager.getAdapter().notifyDataSetChanged();

        // Stock :)
        if(tradeSettings.getSetting("ELEMENT_PRICE") != null){
            textView_stockPrice.setText(tradeSettings.getStockPrice().getLabel());
        }else{
            tradeSettings.putSetting("ELEMENT_PRICE", PriceType.LAST_PRICE.getCode());
            textView_stockPrice.setText(tradeSettings.getStockPrice().getLabel());
        }

        // An amount is shown only when one is stored; otherwise the field keeps whatever text the
        // layout gives it.
        if(tradeSettings.getSetting("ELEMENT_AMOUNT") != null){
            editText_stockAmount.setText(tradeSettings.getSetting("ELEMENT_AMOUNT"));
        }

        // A stored key is turned back into a type by parseStockValidity. Without one, the
        // default's name is shown, or an empty label when there is no default, and nothing is
        // stored.
        if(tradeSettings.getSetting("ELEMENT_VALIDITY") != null){
            textView_stockValidity.setText(tradeSettings.parseStockValidity(tradeSettings.getSetting("ELEMENT_VALIDITY")).getName());
        }else {
            textView_stockValidity.setText(tradeSettings.getDefaultStockValidity() != null ?
                    tradeSettings.getDefaultStockValidity().getName() : "");
        }

        // Viop :)
        if(tradeSettings.getString("ELEMENT_PRICE") != null){
            textView_viopPrice.setText(tradeSettings.getViopPrice().getLabel());
        }else{
            tradeSettings.putFeatureValue("ELEMENT_PRICE", PriceType.LAST_PRICE.getCode());
            textView_viopPrice.setText(tradeSettings.getViopPrice().getLabel());
        }

        if(tradeSettings.getString("ELEMENT_AMOUNT") != null){
            editText_viopAmount.setText(tradeSettings.getString("ELEMENT_AMOUNT"));
        }

        if(tradeSettings.getString("ELEMENT_VALIDITY_TYPE") != null){
            textView_viopValidity.setText(tradeSettings.parseViopValidity(tradeSettings.getString("ELEMENT_VALIDITY_TYPE")).getName());
        }else {
            textView_viopValidity.setText(tradeSettings.getDefaultViopValidity() != null ?
                tradeSettings.getDefaultViopValidity().getName() : "");
        }

        // Converts the stored timeout from seconds back to a bar position, reversing the
        // listener's mapping. For example, 1800 seconds is 30 minutes; 30 / 15 = 2, minus 1 gives
        // progress 1, and the label shows (1 + 1) * 15 = 30. Integer division drops any remainder
        // below a 15-minute step.
        int progress = (int) TimeUnit.SECONDS.toMinutes(tradeSettings.getTimeout()) / 15;
        progress--; // Real value is 15 and having other options as 15 times increment of 15.
        textView_timeout.setText(String.format("%d dk.", progress != 0 ? (progress + 1) * 15 : 15));
        // The listener is already attached, so a changed position also runs onProgressChanged.
        // That rewrites the same label but stores nothing.
        seekBar_timeout.setProgress(progress);
        // setChecked fires the checked-change handler only when the state actually changes, and
        // the handler then writes the same value back into the settings.
        checkBox_timeout.setChecked(tradeSettings.isLogoutOnBackground());
    }

    private ViewPager.OnPageChangeListener tabPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // do nothing
        }

        // Gives the selected page's tab the gold gradient and the other tab a theme-dependent
        // gradient, chosen by comparing the current theme's enum name with DARK. Positions other
        // than 0 and 1 leave both tabs unchanged.
        @Override
        public void onPageSelected(int position) {
            if (position == 0) {

                if (ThemePreferences.getCurrentTheme(getActivity().getApplicationContext()).name().equals("DARK")) {
                    textViewTabStock.setBackgroundResource(R.drawable.selector_button_gradient_gold_to_yellow_orange);
                    textViewTabViop.setBackgroundResource(R.drawable.selector_button_gradient_black_four_to_black_three);
                } else {
                    textViewTabStock.setBackgroundResource(R.drawable.selector_button_gradient_gold_to_yellow_orange);
                    textViewTabViop.setBackgroundResource(R.drawable.selector_button_gradient_very_light_pink_to_white);
                }

            } else if (position == 1) {

                if (ThemePreferences.getCurrentTheme(getActivity().getApplicationContext()).name().equals("DARK")) {
                    textViewTabViop.setBackgroundResource(R.drawable.selector_button_gradient_gold_to_yellow_orange);
                    textViewTabStock.setBackgroundResource(R.drawable.selector_button_gradient_black_four_to_black_three);
                } else {
                    textViewTabViop.setBackgroundResource(R.drawable.selector_button_gradient_gold_to_yellow_orange);
                    textViewTabStock.setBackgroundResource(R.drawable.selector_button_gradient_very_light_pink_to_white);
                }

            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // do nothing
        }
    };

    /**
     * Tab taps only move the pager; the highlight changes through tabPageListener.
     */
    @OnClick(R.id.screenTradeSettings_textView_tab_stock)
    public void onStockTabClick(){
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.screenTradeSettings_textView_tab_viop)
    public void onViopTabClicked(){
        viewPager.setCurrentItem(1);
    }

    @OnCheckedChanged(R.id.screenTradeSettings_chechkBox_logoutOnBackground)
    public void onCheckChangeLogoutOnBackgroud(boolean checked) {
        tradeSettings.setLogoutOnBackground(checked);
    }

    /**
     * Lists the available price types with the current stock price checked, compared by identity.
     * Picking one updates the label and stores its code right away, without waiting for back.
     */
    @OnClick(R.id.layoutTradeSettingsStock_textView_stockPrice)
    public void onStockPriceClick() {
        dialog().list(PriceType.class)
                .items(tradeSettings.getPriceTypes(), PriceType::getLabel, type -> {
                    return type == tradeSettings.getStockPrice();
                })
                .onItemClick((d, selectedType, which) -> {
                    textView_stockPrice.setText(selectedType.getLabel());
                    tradeSettings.putSetting("ELEMENT_PRICE", selectedType.getCode());
                })
                .positive(R.string.Vazgec)
                .show();
    }

    /**
     * Stores the chosen type's key, which is the value parseStockValidity reads back in the
     * constructor.
     */
    @OnClick(R.id.layoutTradeSettingsStock_textView_stockValidity)
    public void onStockValidityClick() {
        dialog().list(StockValidityType.class)
                .items(tradeSettings.getStockValidityTypes(), StockValidityType::getName, type -> {
                    return type == tradeSettings.getStockValidity();
                })
                .onItemClick((dialog, selectedType, which) -> {
                    textView_stockValidity.setText(selectedType.getName());
                    tradeSettings.putSetting("ELEMENT_VALIDITY", selectedType.getKey());
                })
                .positive(R.string.Vazgec)
                .show();
    }

    /**
     * Works like the stock price list, but the check uses getViopPrice and the code is stored
     * through putFeatureValue.
     */
    @OnClick(R.id.layoutTradeSettingsViop_textView_viopPrice)
    public void onViopPriceClick() {
        dialog().list(PriceType.class)
                .items(tradeSettings.getPriceTypes(), PriceType::getLabel, type -> {
                    return type == tradeSettings.getViopPrice();
                })
                .onItemClick((dialog, selectedType, which) -> {
                    textView_viopPrice.setText(selectedType.getLabel());
                    tradeSettings.putFeatureValue("ELEMENT_PRICE", selectedType.getCode());
                })
                .positive(R.string.Vazgec)
                .show();
    }

    /**
     * Stores the key under ELEMENT_VALIDITY_TYPE, which the constructor passes to
     * parseViopValidity.
     */
    @OnClick(R.id.layoutTradeSettingsViop_textView_viopValidity)
    public void onViopValidityClick() {
        dialog().list(ViopValidityType.class)
                .items(tradeSettings.getViopValidityTypes(), ViopValidityType::getName, type -> {
                    return type == tradeSettings.getViopValidity();
                })
                .onItemClick((dialog, selectedType, which) -> {
                    textView_viopValidity.setText(selectedType.getName());
                    tradeSettings.putFeatureValue("ELEMENT_VALIDITY_TYPE", selectedType.getKey());
                })
                .positive(R.string.Vazgec)
                .show();
    }

    /**
     * Amounts are saved only here and only when a field is non-empty, so clearing a field keeps
     * the amount stored before. The text is stored as typed, without being parsed.
     */
    @Override
    public boolean onBackPressed() {
        if(editText_stockAmount.getText() != null && editText_stockAmount.getText().toString().length() > 0){
            tradeSettings.putSetting("ELEMENT_AMOUNT", editText_stockAmount.getText().toString());
        }

        if(editText_viopAmount.getText() != null && editText_viopAmount.getText().toString().length() > 0){
            tradeSettings.putFeatureValue("ELEMENT_AMOUNT", editText_viopAmount.getText().toString());
        }

        return super.onBackPressed();
    }
}
