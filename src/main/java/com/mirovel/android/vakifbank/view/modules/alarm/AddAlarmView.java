/*
 * Screen for adding a price alarm on one symbol: the symbol and an initial price come from the
 * screen arguments, the user picks a comparison with radio buttons, and the save click sends
 * symbol, condition and price text to AlarmPresenter. Results come back through alarmCallback,
 * which switches the state layout and shows alerts or a dialog. A TextWatcher keeps the price
 * field in comma-decimal form while the user types, with replaceLastOccurrence doing the
 * dot-to-comma swap.
 */
package com.mirovel.android.vakifbank.view.modules.alarm;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;

import e.a.a.a.alarm.AlarmPresenter;
import e.a.a.a.y.a.a.alarmadd.AlarmAddCallbacks;
import app.alarm.model.Alarm;
import app.alarm.model.AlertCondition;
import alarm.model.AlarmCaseType;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import org.parceler.Parcels;

import java.util.List;

public class AddAlarmView extends BaseScreenView {

    @BindView(R.id.screenAddAlert_mirovelToolbar)
    MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenAddAlert_mirovelStateLayout)
    MirovelStateLayout mirovelStateLayout;
    @BindView(R.id.screenAddAlert_editText_price)
    EditText editText_price;
    @BindView(R.id.screenAddAlert_textView_saveAlert)
    TextView textView_saveAlert;
    @BindView(R.id.screenAddAlert_radioGroup_priceAlertControls)
    RadioGroup radioGroup_priceAlertControls;


    private Symbol symbol;

    private AlarmPresenter alarmManager;

    /**
     * setContentAndBind must come first, since the bound views are null until then. The price
     * listener is added only after setText, so the prefilled price is not normalized.
     */
    public AddAlarmView(ScreenProperties screenProperties, Bundle screenArguments) {
        super(screenProperties, screenArguments);
        setContentAndBind(R.layout.screen_add_alert);

        setupToolbar(this.mirovelToolbar);
        restoreBackNavigation();

        // EXTRAS_SYMBOL must hold a wrapped Symbol; its code becomes the toolbar title right away.
        symbol = Parcels.unwrap(screenArguments.getParcelable("EXTRAS_SYMBOL"));

        mirovelToolbar.setTitle(symbol.getCode());

        editText_price.setText(screenArguments.getString("EXTRAS_PRICE"));

        alarmManager = AlarmPresenter.create();
        alarmManager.setAddCallback(alarmCallback);

        mirovelStateLayout.showContent();
        editText_price.addTextChangedListener(priceTextWatcher);
    }

    /**
     * With no button checked, getCheckedRadioButtonId returns -1, which matches no case and gives
     * NONE.
     */
    private AlertCondition getAlarmOperator() {
        int radioGroupId = radioGroup_priceAlertControls.getCheckedRadioButtonId();
        switch (radioGroupId) {
            case R.id.screenAddAlert_radioButton_less:
                return AlertCondition.LOWER;
            case R.id.screenAddAlert_radioButton_lessOrEqual:
                return AlertCondition.LOWER_OR_EQUAL;
            case R.id.screenAddAlert_radioButton_equal:
                return AlertCondition.EQUAL;
            case R.id.screenAddAlert_radioButton_greatOrEqual:
                return AlertCondition.GREATER_OR_EQUAL;
            case R.id.screenAddAlert_radioButton_great:
                return AlertCondition.GREATER;
        }

        return AlertCondition.NONE;
    }

    /**
     * The price goes as the raw field text, in the watcher's comma form such as "12,5"; nothing is
     * parsed here.
     */
    @OnClick(R.id.screenAddAlert_textView_saveAlert)
    public void onClickSaveAlert() {
        alarmManager.addPriceAlarm(symbol, getAlarmOperator(), editText_price.getText().toString());
    }


    /**
     * Every branch except onError shows content again; onError shows the failure state instead.
     */
    private AlarmAddCallbacks alarmCallback = new AlarmAddCallbacks() {

        @Override
        public void onError(UploadSnapshot error) {
            mirovelStateLayout.showFailure();
        }

        // With message "X" the alert reads the fixed text, then ":\n" and "X"; a null or empty
        // message ends the text with a period.
        @Override
        public void onServerError(ResponseInfo responseInfo, String message) {
            mirovelStateLayout.showContent();
            String alertMessage = "Fiyat alarmı eklenirken hata oluştu";

            if (message != null && !message.isEmpty()) {
                alertMessage += ":\n" + message;
            } else {
                alertMessage += ".";
            }

            showAlertMessage(alertMessage);
        }

        // The server message is not shown; the alert text is fixed.
        @Override
        public void onSuccessWithMessage(ResponseInfo responseInfo, Alarm alarm, String message) {
            mirovelStateLayout.showContent();
            showAlertMessage("Fiyat alarmı eklendi.");
        }

        // Each case type adds its message and a newline, so the dialog text ends with a newline;
        // VALUE_NOT_NUMBER and VALUE_NOT_SET share one message, any other case adds nothing, and
        // an empty list shows an empty dialog.
        @Override
        public void onAlarmsLoaded(List<AlarmCaseType> alarmCaseTypeList) {
            mirovelStateLayout.showContent();

            StringBuilder stringBuilder = new StringBuilder();

            for (AlarmCaseType caseType : alarmCaseTypeList) {
                switch (caseType) {
                    case ALARM_ITEM_NOT_SET:
                        stringBuilder.append(getString(R.string.Beklenmedik_bir_hata_olustu));
                        stringBuilder.append("\n");
                        break;
                    case SYMBOL_NOT_SET:
                        stringBuilder.append(getString(R.string.Sembol_secmediniz));
                        stringBuilder.append("\n");
                        break;
                    case VALUE_NOT_NUMBER:
                        stringBuilder.append(getString(R.string.Gecerli_bir_fiyat_girilmedi));
                        stringBuilder.append("\n");
                        break;
                    case VALUE_NOT_SET:
                        stringBuilder.append(getString(R.string.Gecerli_bir_fiyat_girilmedi));
                        stringBuilder.append("\n");
                        break;
                }
            }

            String alertMessage = "" + stringBuilder.toString();
            showDialogMessage(alertMessage);
        }
    };

    /**
     * Swaps only the last match: "1.2.3" with "." and "," gives "1.2,3". replaceFirst reads
     * deletedStr as a regex, but since the tail starts at the found occurrence, a "." pattern
     * matches that very character. Without a match the source is returned unchanged.
     */
    public String replaceLastOccurrence(String sourceStr, String deletedStr, String insertedStr) {
        int lastIndex = sourceStr.lastIndexOf(deletedStr);

        if (lastIndex < 0) return sourceStr;

        String tail = sourceStr.substring(lastIndex).replaceFirst(deletedStr, insertedStr);
        String head = sourceStr.substring(0, lastIndex);
        return head + tail;
    }

    // Keeps the price in comma-decimal form: no leading separator, '.' becomes ',', at most one comma.
    private TextWatcher priceTextWatcher = new TextWatcher() {

        // Set around each edit made from afterTextChanged, so the nested callback that edit
        // triggers returns at once.
        boolean updating;

        boolean hasMultipleCommas(final String str){
            int count = 0;
            for (int i = 0; i < str.length(); i++) {
                if(str.charAt(i) == ',') {
                    count++;
                }
            }
            return count > 1;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Traces: ",5" loses its leading comma and stops there; "12." becomes "12,"; "1,2."
        // becomes "1,2," and then, having two commas, loses its last character to give "1,2".
        // Empty text is left alone.
        @Override
        public void afterTextChanged(Editable s) {
            if (updating) {
                return;
            }

            if(s.length() <= 0) {
                return;
            }

            if(s.toString().startsWith(".") || s.toString().startsWith(",")){
                updating = true;
                s.delete(0,1);
                updating = false;
                return;
            }

            if(s.toString().contains(".")){
                updating = true;
                String newVal = replaceLastOccurrence(s.toString(), ".", ",");
                s.replace(0, s.length(), newVal);
                updating = false;
            }

            if(hasMultipleCommas(s.toString())) {
                updating = true;
                s.delete(s.length()-1,s.length());
                updating = false;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String string = s.toString();
            if(string.contains(".") == true) {
            }
        }
    };

}
