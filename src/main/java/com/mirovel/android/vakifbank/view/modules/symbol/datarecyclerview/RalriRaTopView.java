/*
 * Top panel for a RalriRa detail. It inflates its layout into itself and binds the child views
 * with ButterKnife. setDetail fills in the code, description, last price, daily percentage,
 * direction arrow, colour, chart digit count, button visibility and license notice from a RalriRa
 * object. Button taps reach the registered RalriRaTopViewCallback through the @OnClick methods,
 * which RalriRaTopView_ViewBinding wires up, and the chart view is handed out through
 * getRalriRaChartView.
 */
package com.mirovel.android.vakifbank.view.modules.symbol.datarecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.PanelType;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.view.modules.symbol.chart.RalriRaChartView;

public class RalriRaTopView extends FrameLayout {

    @BindView(R.id.layoutRalriRaTop_imageView_arrow)
    ImageView imageView_arrow;

    @BindView(R.id.layoutRalriRaTop_textView_code)
    TextView textView_code;

    @BindView(R.id.layoutRalriRaTop_textView_description)
    TextView textView_description;

    @BindView(R.id.layoutRalriRaTop_textView_last)
    TextView textView_last;

    @BindView(R.id.layoutRalriRaTop_textView_percentage)
    TextView textView_percentage;

    @BindView(R.id.layoutRalriRaTop_linearLayout_titleContainer)
    LinearLayout linearLayout_titleContainer;

    @BindView(R.id.layoutRalriRaTop_ralriRaChartView)
    RalriRaChartView ralriRaChartView;

    @BindView(R.id.layoutRalriRaTop_textView_buySellButton)
    TextView textView_buySellButton;

    @BindView(R.id.layoutRalriRaTop_textView_depthButton)
    TextView textView_depthButton;

    @BindView(R.id.layoutRalriRaTop_textView_warrantButton)
    TextView textView_warantButton;

    @BindView(R.id.layoutRalriRaTop_imageButton_technicalAnalysisButton)
    ImageButton imageButton_technicalAnalysisButton;

    @BindView(R.id.layoutLicenseWarning_relativeLayout_licenseBuy)
    RelativeLayout relativeLayout_licenseBuy;

    @BindView(R.id.layoutLicenseWarning_textView_licenseBuyDesc)
    TextView textView_licenseBuyDesc;

    /**
     * Receives button taps; it may stay null, and taps then do nothing.
     */
    private RalriRaTopViewCallback callback;

    public RalriRaTopView(Context context) {
        super(context);
        initView();
    }


    /**
     * Binding must follow the inflate, because ButterKnife looks up the ids among the children
     * just added to this view; every constructor calls this.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.layout_symbol_detail_top, this);
        ButterKnife.bind(this);
    }


    /**
     * Every call resets the texts, arrow, colour, depth button, chart digits and license notice.
     * The technical-analysis and buy-sell buttons change only when showLogicActions is true and
     * otherwise keep their earlier visibility.
     */
    public void setDetail(boolean showLogicActions, boolean enableBuySell, RalriRa detail) {
        textView_code.setText(detail.getCode());
        textView_description.setText(detail.getDisplayDesc());
        textView_last.setText(detail.getLastPrice());
        // The percent sign goes before the number, e.g. a value rendered as 1.25 shows as %1.25.
        textView_percentage.setText("%" + detail.getPercentageDailyDifference());

        // The arrow follows getUpdateDirection while the percentage colour below follows
        // getDailyChangeDirection, so the two can differ. Any value other than POSITIVE or
        // NEGATIVE gets the neutral icon and black text.
        switch (detail.getUpdateDirection()) {
            case POSITIVE:
                imageView_arrow.setImageResource(R.drawable.icon_value_up);
                break;
            case NEGATIVE:
                imageView_arrow.setImageResource(R.drawable.icon_value_down);
                break;
            default:
                imageView_arrow.setImageResource(R.drawable.icon_value_same);
        }

        switch (detail.getDailyChangeDirection()) {
            case POSITIVE:
                textView_percentage.setTextColor(getResources().getColor(R.color.valuePositive));
                break;
            case NEGATIVE:
                textView_percentage.setTextColor(getResources().getColor(R.color.valueNegative));
                break;
            default:
                textView_percentage.setTextColor(getResources().getColor(R.color.black));
                break;
        }

        // The DEPTH permission is checked whatever showLogicActions is, so the depth button always
        // reflects it.
        if (detail.getPermission(PanelType.DEPTH).isShow()) {
            textView_depthButton.setVisibility(VISIBLE);
        } else {
            textView_depthButton.setVisibility(GONE);
        }

        if (showLogicActions) {
            if (detail.getPermission(PanelType.TECHNICAL_ANALYSIS).isShow()) {
                imageButton_technicalAnalysisButton.setVisibility(VISIBLE);
            } else {
                imageButton_technicalAnalysisButton.setVisibility(GONE);
            }

            if (enableBuySell) {
                textView_buySellButton.setVisibility(VISIBLE);
            } else {
                textView_buySellButton.setVisibility(GONE);
            }
        }

        // A detail whose group id equals the id of Group.BIST_ENDEKS is charted with 0 digits; any
        // other detail uses its own digit count.
        ralriRaChartView.setDigitCount(Group.BIST_ENDEKS.getId().equals(detail.getGroupId()) ? 0 : detail.getDigitCount());

        // The license notice shows only for a non-null, non-empty description; otherwise it is
        // hidden.
        if(detail.getLicenseDesc() != null && detail.getLicenseDesc().length() > 0) {
            relativeLayout_licenseBuy.setVisibility(VISIBLE);
            textView_licenseBuyDesc.setText(detail.getLicenseDesc());
        }
        else {
            relativeLayout_licenseBuy.setVisibility(GONE);
        }
    }

    public RalriRaChartView getRalriRaChartView() {
        return ralriRaChartView;
    }

    /**
     * Each click handler forwards to the callback only when one is set.
     */
    @OnClick(R.id.layoutRalriRaTop_textView_buySellButton)
    protected void onClickBuyButton() {
        if (callback != null) {
            callback.onTradeClick();
        }
    }

    @OnClick(R.id.layoutRalriRaTop_textView_depthButton)
    protected void onClickDepth1PButton() {
        if (callback != null) {
            callback.onDepthClick();
        }
    }

    @OnClick(R.id.layoutLicenseWarning_textView_licenseBuyButton)
    protected void onClickLicenseBuyButton() {
        if (callback != null) {
            callback.onBuyLicenseClick();
        }
    }

    @OnClick(R.id.layoutRalriRaTop_textView_warrantButton)
    protected void onClickWarrantButton() {
        if (callback != null) {
            callback.onWarrantClick();
        }
    }

    @OnClick(R.id.layoutRalriRaTop_imageButton_technicalAnalysisButton)
    protected void onClickTechnicalAnalysisButton() {
        if (callback != null) {
            callback.onTechnicalAnalysisClick();
        }
    }

    /**
     * This replaces any earlier callback; passing null stops the buttons from forwarding.
     */
    public void setCallback(RalriRaTopViewCallback callback) {
        this.callback = callback;
    }

    public RalriRaTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RalriRaTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This only shows the warrant button; nothing in this class hides it again, and setDetail
     * leaves it alone.
     */
    public void showWarrantButton() {
        textView_warantButton.setVisibility(VISIBLE);
    }
}
