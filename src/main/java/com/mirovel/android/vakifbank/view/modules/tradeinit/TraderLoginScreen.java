/*
 * Runs the customer login form for one trader. An OrderViewModel, created with the trader id,
 * drives the flow and reports back through loginCallback2, which builds input rows from the
 * LoginField list of each step. When the form is submitted, validation errors are shown in a
 * toast. Otherwise the values go to sendLoginData, with a masked account swapped back to its real
 * number and device details added. After a refresh response, SMS user consent is started so a
 * received six-digit code can be written into the extraInfo field and submitted automatically. A
 * successful login closes the dialog with a result bundle that carries the redirect extras.
 */
package com.mirovel.android.vakifbank.view.modules.tradeinit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.LoginField;
import com.mirovel.android.core.configuration.trademodel.TradeUserLoginParameters;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.order.request.TradeQuery;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.order.entry.OrderViewModel;
import com.mirovel.android.vakifbank.theme.ThemePreferences;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseTradeScreenView;
import com.mirovel.android.vakifbank.view.modules.webview.WebViewScreen;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import cv.FormCheckBox;
import cv.FormEditText;
import cv.FormSwitch;
import cv.FormViewGroup;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.logging.DimensionUnit;
import app.logging.LogFacade;
import app.trade.session.SessionListener;
import app.util.StringUtils;

import org.parceler.Parcels;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TraderLoginScreen extends BaseTradeScreenView {

    @BindView(R.id.screenTradeLogin_textView_traderInfo)
    TextView textView_traderInfo;

    @BindView(R.id.screenTradeLogin_linearLayout_formEditTextContainer)
    LinearLayout linearLayout_formContainer;

    @BindView(R.id.screenTradeLogin_formViewGroup)
    FormViewGroup formViewGroup;

    @BindView(R.id.screenTradeLogin_frameLayout_loginButton)
    FrameLayout frameLayout_loginButton;

    @BindView(R.id.screenTradeLogin_textView_loginButton)
    TextView textView_loginButton;

    @BindView(R.id.screenTradeLogin_progressBar_loginButton)
    ProgressBar progressBar_loginButton;

    @BindView(R.id.screenTradeLogin_mirovelToolbar)
    MirovelToolbar mirovelToolbar;

    @BindView(R.id.screenTradeLogin_linearLayout_rememberMe)
    LinearLayout linearLayoutRememberMe;
    @BindView(R.id.screenTradeLogin_formCheckBox_rememberMe)
    FormCheckBox formCheckBoxRememberMe;

    @BindView(R.id.screenTradeLogin_linearLayout_riskBildirimiContainer)
    LinearLayout linearLayout_riskBildirimiContainer;

    @BindView(R.id.screenTradeLogin_formSwitch_riskBildirimi)
    FormSwitch formSwitch_riskBildirimi;

    @BindView(R.id.screenTradeLogin_textView_riskBildirimi)
    TextView textView_riskBildirimi;

    /**
     * These redirect values come from the extras and are returned in the result bundle on success,
     * but only when redirectPage is set.
     */
    private Symbol redirectSymbol;
    private String redirectPage;
    private TradePrice redirectTradePrice;
    /**
     * Mirrors the remember-me checkbox through onRememberMeCheckedChanged and is sent along with
     * the login data.
     */
    private boolean rememberMeChecked = false;
    /**
     * Both maps are keyed by field tag: accountMasks holds the real stored value and
     * maskedAccountValues the masked text shown in the field. resolveAccountValue fills them only
     * for the account tag.
     */
    private Map<String, String> accountMasks = new HashMap<>();
    private Map<String, String> maskedAccountValues = new HashMap<>();

    private OrderViewModel orderViewModel;

    public TraderLoginScreen(ScreenProperties screenProperties, final Bundle extras) {
        super(screenProperties, extras);

        setContentAndBind(R.layout.screen_trade_login);
        setupToolbar(mirovelToolbar);
        mirovelToolbar.setTitle("Müşteri Girişi");

        // In dialog form the toolbar drops its subtitle, takes a fixed 56dp height and gets a
        // close icon that dismisses the dialog.
        if (isDialog()) {
            mirovelToolbar.setSubtitle(null);

            ViewGroup.LayoutParams layoutParams = mirovelToolbar.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) DimensionUnit.DP.toFloatPixels(getContext(), 56);
            mirovelToolbar.setMinimumHeight(layoutParams.height);
            mirovelToolbar.setLayoutParams(layoutParams);
            mirovelToolbar.setNavigationToClose();
            mirovelToolbar.setNavigationOnClickListener(view -> {
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            });
        }

        // extras is dereferenced here without a null check, so callers must pass a Bundle; the
        // view model's answers arrive through loginCallback2.
        orderViewModel = OrderViewModel.create(loginCallback2, extras.getString("EXTRAS_TRADER_ID"));
        orderViewModel.refresh();

        if (extras.containsKey("EXTRA_REDIRECT_SYMBOL")) {
            redirectSymbol = Parcels.unwrap(extras.getParcelable("EXTRA_REDIRECT_SYMBOL"));
        }

        if (extras.containsKey("EXTRA_REDIRECT_PAGE")) {
            redirectPage = extras.getString("EXTRA_REDIRECT_PAGE");
        }

        if (extras.containsKey("EXTRAS_SYMBOL_TRADE_PRICE")) {
            redirectTradePrice = Parcels.unwrap(extras.getParcelable("EXTRAS_SYMBOL_TRADE_PRICE"));
        }

        // The name and validation message let formViewGroup report the unaccepted risk notice when
        // it collects errors in onClickLoginButton.
        formSwitch_riskBildirimi.setName("RiskBildirimi");
        formSwitch_riskBildirimi.updateState();
        formSwitch_riskBildirimi.setValidationErrorMessage("Devam edebilmek için Risk Bildirimi'ni onaylamanız gerekmektedir");

        // The label comes from an HTML string resource, so Html.fromHtml renders its markup.
        textView_riskBildirimi.setText(Html.fromHtml(getContext().getString(R.string.Risk_Bildirimi_ni_onaylıyorum)));
    }

    /**
     * Receives the SMS_RETRIEVED broadcast registered in logoutAndResetHistory. On SUCCESS it
     * launches the consent intent with request code 1235, and onActivityResult matches that same
     * code to read the message.
     */
    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogFacade.info("TraderLoginScreen", "SMS BroadcastReceiver: onReceive");

            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                // Only SUCCESS is handled; any other status code falls through and nothing
                // happens.
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // ask the user for consent to read the received SMS
                        Intent messageIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        // If no activity can handle the consent intent, the exception is
                        // swallowed, the code is not filled in and the form stays as it is.
                        try {
                            getActivity().startActivityForResult(messageIntent, 1235);
                        } catch (ActivityNotFoundException e) {
                        }
                        break;
                }
            }
        }
    };

    /**
     * Called from onRefresh. It registers smsReceiver for SMS_RETRIEVED broadcasts sent with the
     * SmsRetriever permission and starts SMS user consent with a null sender, so a message from
     * any sender can be offered. The four task listeners only log.
     */
    private void logoutAndResetHistory() {

        LogFacade.debug("TraderLoginScreen", (Object) "SMS startSMSRetriever");
        getActivity().registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null);
        Task<Void> task = SmsRetriever.getClient(getContext()).startSmsUserConsent(null);

        task.addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {
                LogFacade.debug("TraderLoginScreen", (Object) "SMS startSMSRetriever Task: onCanceled");
            }
        });

        task.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                LogFacade.debug("TraderLoginScreen", (Object) "SMS startSMSRetriever Task: onComplete");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                LogFacade.debug("TraderLoginScreen", (Object) "SMS startSMSRetriever Task: onFailure");
            }
        });

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogFacade.debug("TraderLoginScreen", (Object) "SMS startSMSRetriever Task: onSuccess");
            }
        });


        // Unregistering is tied to dialog dismissal, so the receiver lives only as long as the
        // login dialog.
        if (getDialog() != null) {
            getDialog().setOnDismissListener(dialogInterface -> {
                LogFacade.info("TraderLoginScreen", "SMS ondialogdismiss: unregister");
                getActivity().unregisterReceiver(smsReceiver);
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getCallingActivity is non-null only when the activity was started for a result. The SMS
        // is processed when there is no caller or when the caller belongs to this app's own
        // package.
        ComponentName componentName = getActivity().getCallingActivity();

        if (componentName == null || componentName.getPackageName().equals(getActivity().getPackageName())) {
            if (requestCode == 1235) {
                // data is read only on RESULT_OK, where the consent screen returns the message
                // text in EXTRA_SMS_MESSAGE.
                if (resultCode == Activity.RESULT_OK) {
                    String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    LogFacade.info("TraderLoginScreen", "SMS Message received");
                    fillSmsCode(message);
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // While the view model reports it has advanced, back calls initialize and consumes the
        // event. Otherwise it returns false so normal back handling runs.
        if (orderViewModel.hasAdvanced()) {
            orderViewModel.initialize();
            return true;
        }

        return false;
    }

    @OnClick(R.id.screenTradeLogin_frameLayout_loginButton)
    public void onClickLoginButton() {
        List<String> errorList = formViewGroup.getValidationErrors();

        // Any validation error blocks submission and nothing is sent.
        if (errorList.size() > 0) {

            LogFacade.info("TraderLoginScreen", "errorList: " + errorList);

            StringBuilder sb = new StringBuilder();
            // Each error becomes one line prefixed with "# ", so the errors A and B give "# A\n#
            // B\n".
            for (int i = 0; i < errorList.size(); i++) {
                sb.append("# ").append(errorList.get(i)).append("\n");
            }

            Toast.makeText(getContext(), sb.toString(), Toast.LENGTH_SHORT).show();
        } else {

            progressBar_loginButton.setVisibility(View.VISIBLE);

            Map<String, String> values = formViewGroup.getValues();

            // send the real account number instead of its masked form if the user left it unchanged
            if (!accountMasks.isEmpty()) {
                for (Map.Entry<String, String> mask : accountMasks.entrySet()) {
                    // The real number is restored only if the field still equals its masked text.
                    // For example, a stored 12345678 is shown as ******78 and left unchanged, so
                    // 12345678 is sent; if the user typed 99887766 instead, that value is sent.
                    if (values.containsKey(mask.getKey()) && values.get(mask.getKey()).equals(maskedAccountValues.get(mask.getKey()))) {
                        values.put(mask.getKey(), mask.getValue());
                    }
                }

            }

            // The device fields are added after the swap and overwrite any form value with the
            // same key.
            values.put("deviceID", MirovelCore.getUserCache().getDeviceId());
            values.put("deviceModel", Build.MANUFACTURER);
            values.put("deviceOSName", "android");
            values.put("deviceOSVersion", Build.VERSION.RELEASE);

            // The outcome comes back through loginCallback2, which resets the button and spinner
            // on every result path.
            orderViewModel.sendLoginData(values, rememberMeChecked);
        }
    }

    @OnClick(R.id.screenTradeLogin_textView_riskBildirimi)
    public void onClickRiskBildirimi() {
        // Opens the risk notice page, choosing the dark or light configured URL according to the
        // current theme.
        history().goTo(WebViewScreen.class).withExtraString("EXTRAS_TITLE", "RİSK BİLDİRİMİ").withExtraString("EXTRAS_URL", MirovelCore.getServerUrls().getConfigValue(ThemePreferences.isDarkTheme(getActivity()) ? "mirovelSPKDarkURL" : "mirovelSPKURL")).commit();
    }

    @OnCheckedChanged(R.id.screenTradeLogin_formCheckBox_rememberMe)
    public void onRememberMeCheckedChanged(boolean isChecked) {
        rememberMeChecked = isChecked;
    }

    /**
     * Callback for each stage of the login flow. onLogin, onRefresh, onFailure and onError each
     * take the button out of its spinner state and re-enable it.
     */
    private SessionListener loginCallback2 = new SessionListener() {

        @Override
        public void onLoaded(SelsaNo2 selsaNo, int screenIndex, List<LoginField> fields, TradeUserLoginParameters tradeUserLoginParameters) {

            textView_traderInfo.setMovementMethod(LinkMovementMethod.getInstance());
            // The info text may contain links, so LinkMovementMethod makes them clickable.
            textView_traderInfo.setText(Html.fromHtml(selsaNo.getInfoText()));

            LogFacade.info("TraderLoginScreen", "tradeUserLoginParameters: " + fields);

            // Step 0 clears earlier rows and shows the consent and remember-me views. Later steps
            // hide those views and append their fields below the existing rows without clearing
            // them.
            if (screenIndex == 0) {
                linearLayout_riskBildirimiContainer.setVisibility(View.VISIBLE);
                linearLayoutRememberMe.setVisibility(View.VISIBLE);
                linearLayout_formContainer.removeAllViews();
            } else {
                linearLayout_riskBildirimiContainer.setVisibility(View.GONE);
                linearLayoutRememberMe.setVisibility(View.GONE);
            }
            buildLoginFields(fields, tradeUserLoginParameters);
        }

        @Override
        public void onLogin(TradeResponse<TradeQuery> response) {

            progressBar_loginButton.setVisibility(View.GONE);
            textView_loginButton.setVisibility(View.VISIBLE);
            frameLayout_loginButton.setEnabled(true);

            Bundle results = new Bundle();
            // EXTRAS_LOGIN_STATUS tells the opener that the login succeeded. The redirect extras
            // are added only when a redirect page was given, and each one is skipped if it is
            // null.
            results.putBoolean("EXTRAS_LOGIN_STATUS", true);

            if (redirectPage != null) {
                results.putString("EXTRA_REDIRECT_PAGE", redirectPage);
                if (redirectSymbol != null) {
                    results.putParcelable("EXTRA_REDIRECT_SYMBOL", Parcels.wrap(redirectSymbol));
                }
                if (redirectTradePrice != null) {
                    results.putParcelable("EXTRAS_SYMBOL_TRADE_PRICE", Parcels.wrap(redirectTradePrice));
                }
            }

            // getDialog is used without a null check, so this path assumes the screen is shown as
            // a dialog.
            getDialog().dismiss(results);
        }

        @Override
        public void onStart() {
            // Locks the form while a request is in flight so its values cannot change mid-login.
            textView_loginButton.setVisibility(View.GONE);
            progressBar_loginButton.setVisibility(View.VISIBLE);
            frameLayout_loginButton.setEnabled(false);

            formViewGroup.disableAll();
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onRefresh(TradeResponse<TradeQuery> response) {
            progressBar_loginButton.setVisibility(View.GONE);
            textView_loginButton.setVisibility(View.VISIBLE);
            formViewGroup.enableAll();
            frameLayout_loginButton.setEnabled(true);

            // After a refresh the form is usable again, and SMS consent listening starts so a code
            // can be filled in automatically.
            logoutAndResetHistory();
        }

        @Override
        public void onFailure(TradeResponse<TradeQuery> response) {
            // These two error ids show a fixed session message and close the login dialog when the
            // alert is dismissed. Any other failure shows the server's info message and leaves the
            // dialog open.
            if ("InvalidSessionID".equals(response.getErrorId()) || "SmsExpired".equals(response.getErrorId())) {
                dialog().alert().title(R.string.Hata)
                        .content(R.string.Oturumunuz_guvenlik_nedeni_ile____)
                        .positive(R.string.Kapat)
                        .onDismiss(dialogInterface -> getDialog().dismiss())
                        .show();
            } else {
                dialog().alert().title(R.string.Hata).content(response.getInfoMessage()).positive(R.string.Kapat).show();
            }

            formViewGroup.enableAll();
            progressBar_loginButton.setVisibility(View.GONE);
            textView_loginButton.setVisibility(View.VISIBLE);
            frameLayout_loginButton.setEnabled(true);
        }

        @Override
        public void onError(ErrorCode errorCode) {
            // Errors that carry no trade response get one generic toast instead of an alert.
            showToast("Login işlemi sırasında bir hata oluştu");

            formViewGroup.enableAll();
            progressBar_loginButton.setVisibility(View.GONE);
            textView_loginButton.setVisibility(View.VISIBLE);
            frameLayout_loginButton.setEnabled(true);
        }
    };

    @Override
    public void onScreenPause() {
        super.onScreenPause();
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
    }

    // replaces all but the last two characters with '*'
    private String maskAccount(String content) {
        // Keeps the last two characters and returns inputs of length 2 or less unchanged; for
        // example, 1234567 gives initialCount 5 and becomes *****67, while 12 stays 12. content
        // must be non-null.
        int initialCount = 0;

        if (content.length() > 2) {
            initialCount = content.length() - 2;
        }

        StringBuilder stringBuilder = new StringBuilder(initialCount);
        for (int i = 0; i < initialCount; i++) {
            stringBuilder.append("*");
        }
        stringBuilder.append(content.substring(initialCount));

        return stringBuilder.toString();
    }

    // takes the 6-digit code out of the SMS, puts it into the "extraInfo" field and submits the form
    private void fillSmsCode(String message) {
        // After normalizing, the text must contain "tradeonline" and a standalone six-digit run
        // with a space on each side. For example, "code 482913 for tradeonline" yields 482913.
        // Because the first group is greedy, the last such run wins if there are several.
        message = StringUtils.normalize(message);
        Pattern pattern = Pattern.compile("( [0-9]{6} )");
        Matcher matcher = pattern.matcher(message);

        if (message.length() > 0 && message.contains("tradeonline") && matcher.find()) {
            String smsPassword = message.replaceAll("(.*)( [0-9]{6} )(.*)", "$2").trim();

            if (StringUtils.isNotEmpty((CharSequence) smsPassword)) {
                LogFacade.debug("TraderLoginScreen", (Object) "SMS smsPassword received");

                // Writes the code into every FormEditText named extraInfo, then submits as if the
                // button were pressed, so validation still applies.
                fillFieldsByName(linearLayout_formContainer, "extraInfo", smsPassword);
                onClickLoginButton();
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void buildLoginFields(List<LoginField> fieldList, TradeUserLoginParameters tradeUserLoginParameters) {
        boolean filled = false;
        for (LoginField field : fieldList) {
            ViewGroup fieldLayout = (ViewGroup) View.inflate(getContext(), R.layout.row_trade_login_field, null);
            TextView textView_name = fieldLayout.findViewById(R.id.rowTradeLoginField_textView_name);
            FormEditText formEditText_value = fieldLayout.findViewById(R.id.rowTradeLoginField_formEditText_value);
            textView_name.setText(field.getLabel());
            formEditText_value.setName(field.getTag());
            formEditText_value.setTag(field.getTag());
            formEditText_value.setRequired();
            formEditText_value.setValidationErrorMessage(field.getLabel() + " alanı boş bırakılamaz.");

            if (field.isNeedsAsterisk()) {
                formEditText_value.enablePasswordMode();
            }

            if (tradeUserLoginParameters != null && tradeUserLoginParameters.getParameter(field.getTag()) != null) {
                String text = tradeUserLoginParameters.getParameter(field.getTag());
                // Account values are replaced by their masked form here and recorded so that
                // onClickLoginButton can restore them.
                text = resolveAccountValue(text, field.getTag());
                formEditText_value.setText(text);
                filled = true;
            }

            linearLayout_formContainer.addView(fieldLayout);

            // Text colours and the field background are set from the theme on each row as it is
            // built.
            if (ThemePreferences.isDarkTheme(getContext())) {
                textView_name.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                formEditText_value.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                formEditText_value.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittext_background_dark));
            } else {
                textView_name.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                formEditText_value.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                formEditText_value.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittext_background_light));
            }
        }

        if (linearLayoutRememberMe.getVisibility() == View.VISIBLE) {
            formCheckBoxRememberMe.setChecked(filled);
        }
    }

    // masks a stored account number for display and remembers the real value for the login request
    private String resolveAccountValue(String text, String fieldTag) {
        // Only the "account" tag is masked and other values pass through unchanged; a later call
        // overwrites the stored pair for that tag.
        if (fieldTag.equals("account")) {
            String maskedAccount = maskAccount(text);
            accountMasks.put(fieldTag, text);
            maskedAccountValues.put(fieldTag, maskedAccount);
            text = maskedAccount;
        }

        return text;
    }

    /**
     * Depth-first walk: nested ViewGroups are searched recursively so the inflated rows are
     * reached, and every matching FormEditText is set, not just the first one.
     */
    private void fillFieldsByName(ViewGroup viewGroup, String name, String value) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                fillFieldsByName((ViewGroup) viewGroup.getChildAt(i), name, value);
            } else if (viewGroup.getChildAt(i) instanceof FormEditText && name.equals(((FormEditText) viewGroup.getChildAt(i)).getName())) {
                ((FormEditText) viewGroup.getChildAt(i)).setText(value);
            }
        }
    }

}
