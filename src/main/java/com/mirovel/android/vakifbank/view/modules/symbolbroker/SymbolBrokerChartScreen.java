/*
 * Shows how trading in one symbol splits among brokers over a date range, with pie charts, lists
 * and top-five totals for the buy and sell sides. The constructor reads the symbol and optional
 * dates from extras and builds an OrderBookPresenter. Results come back through chartListener,
 * which drives MirovelStateLayout and calls showSummary on onBookLoaded. dateFrom/dateTo hold what
 * the presenter header was last given. pendingDateFrom/pendingDateTo gather range-mode picks until
 * approve commits them. Every change of dates or sort type is followed by presenter.refresh.
 */
package com.mirovel.android.vakifbank.view.modules.symbolbroker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.symbolbroker.view.SymbolBrokerChartListView;
import com.mirovel.android.vakifbank.view.modules.symbolbroker.view.SymbolBrokerPieChart;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import cv.FontTextView;
import cv.TouchableImageButton;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import e.a.a.a.a0.number.FNumber;

import app.broker.model.BookSummary;
import app.broker.model.BrokerDateList;
import app.broker.model.BrokerField;
import app.broker.model.SideSummary;
import app.http.request.ErrorCode;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.orderbook.presenter.OrderBookListener;
import app.orderbook.presenter.OrderBookPresenter;

import org.parceler.Parcels;

public class SymbolBrokerChartScreen extends BaseScreenView {

    @BindView(R.id.screenSymbolBrokert_imageButton_iconBack)
    TouchableImageButton iconBack;

    @BindView(R.id.screenSymbolBrokert_textView_title)
    FontTextView titleTextView;

    @BindView(R.id.screenSymbolBrokerChart_symbolBrokerPieChart_buy)
    SymbolBrokerPieChart symbolBrokerPieChart_buy;

    @BindView(R.id.screenSymbolBrokerChart_symbolBrokerPieChart_sell)
    SymbolBrokerPieChart symbolBrokerPieChart_sell;

    @BindView(R.id.screenSymbolBrokerChart_textView_top5BuyTotal)
    TextView textView_top5BuyTotal;

    @BindView(R.id.screenSymbolBrokerChart_textView_top5SellTotal)
    TextView textView_top5SellTotal;

    @BindView(R.id.screenSymbolBrokerChart_textView_top5Net)
    TextView textView_top5Net;

    @BindView(R.id.screenSymbolBrokerChart_textView_dateFrom)
    TextView textView_dateFrom;

    @BindView(R.id.screenSymbolBrokerChart_textView_dateTo)
    TextView textView_dateTo;

    @BindView(R.id.screenSymbolBrokerChart_textView_dateApprove)
    TextView textView_dateApprove;

    @BindView(R.id.screenSymbolBrokerChart_textView_buyColumn)
    TextView textView_buyColumn;

    @BindView(R.id.screenSymbolBrokerChart_textView_sellColumn)
    TextView textView_sellColumn;

    @BindView(R.id.screenSymbolBrokerChart_imageButton_dateTypeSelect)
    ImageButton imageButton_dateSelect;

    @BindView(R.id.screenSymbolBrokerChart_symbolBrokerChartListView_buy)
    SymbolBrokerChartListView symbolBrokerChartListView_buy;

    @BindView(R.id.screenSymbolBrokerChart_symbolBrokerChartListView_sell)
    SymbolBrokerChartListView symbolBrokerChartListView_sell;

    @BindView(R.id.screenSymbolBrokerChart_mirovelStateLayout)
    MirovelStateLayout mirovelStateLayout;
    /**
     * Range picks not yet applied. Set by the picker callbacks in range mode and reset to the
     * committed pair each time the date mode is toggled.
     */
    private CalendarDate pendingDateFrom;
    private CalendarDate pendingDateTo;
    /**
     * The committed range last written to the presenter header; onClickListDisplay also passes it
     * on as extras.
     */
    private CalendarDate dateTo;
    private CalendarDate dateFrom;

    /**
     * Hex colour strings handed to the presenter header through setCodes.
     */
    private String[] chartColors = {
            "#00afb7", "#b8fff5", "#ff9f24", "#ebff95", "#82cfe4", "#73705f",
    };

    /**
     * This callback acts only while textView_dateFrom is visible (range mode); otherwise the pick
     * is dropped. The picker month is zero-based, so month + 1 gives the calendar month: picking
     * March arrives as 2 and is stored as 3.
     */
    private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePickerDialog view, int year, int month, int day) {
            if (textView_dateFrom.getVisibility() == View.VISIBLE) {
                pendingDateFrom = new CalendarDate(year, month + 1, day, 0, 0, 0, 0);
                textView_dateFrom.setText(DateUtils.formatDate(pendingDateFrom, "DD.MM.YYYY"));
            }
        }
    };

    /**
     * In range mode this callback only records pendingDateTo. In single-day mode the picked day
     * becomes both ends of the committed range and the presenter refreshes at once, with no
     * approve step.
     */
    private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePickerDialog view, int year, int month, int day) {
            if (textView_dateFrom.getVisibility() == View.VISIBLE) {
                pendingDateTo = new CalendarDate(year, month + 1, day, 0, 0, 0, 0);
                textView_dateTo.setText(DateUtils.formatDate(pendingDateTo, "DD.MM.YYYY"));
            } else {
                LogFacade.logAction(getClass().getSimpleName(), "SymbolBrokerDateSelect", "DateSingleSelect");
                dateTo = new CalendarDate(year, month + 1, day, 0, 0, 0, 0);
                // The same object is used for both ends, giving a one-day range.
                dateFrom =  dateTo;
                presenter.getHeader().setToDate(dateTo);
                presenter.getHeader().setFromDate(dateFrom);
                textView_dateTo.setText(DateUtils.formatDate(dateTo, "DD.MM.YYYY"));
                textView_dateFrom.setText(DateUtils.formatDate(dateFrom, "DD.MM.YYYY"));
                presenter.refresh();
            }
        }
    };

    private Symbol symbol;

    private OrderBookPresenter presenter;

    // region Lifecycle

    public SymbolBrokerChartScreen(ScreenProperties screenProperties,
                                   Bundle extras) {
        super(screenProperties, extras);
        // Binding must come before the view fields below are used.
        setContentAndBind(R.layout.screen_symbol_broker_chart);

        // The layout stays empty until the first listener callback changes it.
        this.mirovelStateLayout.showEmpty();
        this.symbolBrokerPieChart_buy.setMiddleText("ALAN");
        this.symbolBrokerPieChart_sell.setMiddleText("SATAN");

        // Without extras there is no symbol, so the screen goes back and no presenter is built.
        if (extras != null) {

            // The date extras are optional; when they are absent, the fields stay null.
            symbol = Parcels.unwrap(extras.getParcelable("EXTRAS_SYMBOL"));

            if (extras.containsKey("EXTRAS_DATE_TO")) {
                dateTo = extras.getParcelable("EXTRAS_DATE_TO");
            }
            if (extras.containsKey("EXTRAS_DATE_FROM")) {
                dateFrom = extras.getParcelable("EXTRAS_DATE_FROM");
            }

            this.titleTextView.setText(symbol.getCode());

            // chartListener is declared below the constructor, but field initializers run before
            // the constructor body, so it is already set here.
            presenter = OrderBookPresenter.create(symbol, chartListener);
            this.presenter.getHeader().setCodes(chartColors);
            this.presenter.getHeader().setType(BrokerField.BrokerSortType.NET_AMOUNT);
            this.presenter.toggleMode();

        } else {
            history().onBackPressed();
        }
    }

    /**
     * Receives the presenter's results. Load callbacks show content. Failure callbacks show
     * progress: full-screen when hasSingleTotal is true, over the current content otherwise. Error
     * callbacks show an alert that closes the screen on dismiss for NOT_AUTHORIZED, or an
     * in-layout message for any other code.
     */
    private OrderBookListener chartListener = new OrderBookListener() {

        @Override
        public void onSideLoaded(ResponseInfo responseInfo, SideSummary sideSummary) {
            mirovelStateLayout.showContent();
        }

        @Override
        public void onSummaryFailure(UploadSnapshot uploadProgres) {
            if (uploadProgres.hasSingleTotal()) {
                mirovelStateLayout.showProgress();
            } else {
                mirovelStateLayout.showProgressOverContent();
            }
        }

        @Override
        public void onBookLoaded(ResponseInfo responseInfo, BookSummary bookSummary) {
            mirovelStateLayout.showContent();
            showSummary(bookSummary);
        }

        @Override
        public void onDateFailure(UploadSnapshot uploadProgres) {
            if (uploadProgres.hasSingleTotal()) {
                mirovelStateLayout.showProgress();
            } else {
                mirovelStateLayout.showProgressOverContent();
            }
        }

        @Override
        public void onSummaryError(ResponseInfo responseInfo) {
            // Leaves the progress state before the alert or message is shown.
            mirovelStateLayout.showContent();
            if (responseInfo.getRequestResult() == ErrorCode.NOT_AUTHORIZED) {
                dialog().alert().title(R.string.VakifBank)
                        .content("Bu sembol için Pay İşlem Tarafı Eşanlı Verileri sağlanmamaktadır.")
                        .positive(R.string.Kapat)
                        .onDismiss(dialog -> getActivity().onBackPressed())
                        .show();
            } else {
                mirovelStateLayout.showMessage().setMessage("Veri çekilirken bir hata oluştu lütfen tekrar deneyiniz.");
            }
        }

        @Override
        public void onDateLoaded(ResponseInfo responseInfo, BrokerDateList brokerDateList) {
            // Takes the list's last entry as both ends, so the first summary covers one day and
            // replaces any dates from extras; then it refreshes with that range. An empty list
            // gets a message and no refresh.
            if (brokerDateList.getEntries().size() > 0) {
                dateTo = brokerDateList.getEntries().get(brokerDateList.getEntries().size() - 1);
                dateFrom = dateTo;
                presenter.getHeader().setFromDate(dateFrom);
                presenter.getHeader().setToDate(dateTo);
                presenter.refresh();
            } else {
                mirovelStateLayout.showMessage().setMessage("Sembolle ilgili aracı kurum dağılımı bilgisi alınamadı.");
            }
        }

        @Override
        public void onDateError(ResponseInfo responseInfo) {
            if (responseInfo.getRequestResult() == ErrorCode.NOT_AUTHORIZED) {
                dialog().alert().title(R.string.VakifBank)
                        .content("Bu sembol için Pay İşlem Tarafı Eşanlı Verileri sağlanmamaktadır.")
                        .positive(R.string.Kapat)
                        .onDismiss(dialog -> getActivity().onBackPressed())
                        .show();
            } else {
                mirovelStateLayout.showMessage().setMessage("Veri çekilirken bir hata oluştu lütfen tekrar deneyiniz.");
            }
        }
    };

    // endregion

    // region UI Actions

    @OnClick(R.id.screenSymbolBrokert_imageButton_iconBack)
    protected void onClickBack() {
        getActivity().onBackPressed();
    }

    /**
     * Lists buyAndNetFields by long label and marks the one whose short label matches the column
     * text. Picking one sets the header's single sort type, refreshes, and shows its short label.
     * showSummary later sets the label again from the summary's buy type.
     */
    @OnClick(R.id.screenSymbolBrokerChart_textView_buyColumn)
    protected void onClickBuyColumn() {
        dialog().list(BrokerField.class)
                .items(BrokerField.buyAndNetFields(), BrokerField::getLongLabel, field -> field.getShortLabel().equals(textView_buyColumn.getText().toString()))
                .onItemClick((dialog, field, index) -> {
                    this.presenter.getHeader().setType(BrokerField.BrokerSortType.forField(field));
                    this.presenter.refresh();
                    this.textView_buyColumn.setText(field.getShortLabel());
                })
                .widthPercentage(0.45f)
                .positive(R.string.Vazgec)
                .show();
    }

    @OnClick(R.id.screenSymbolBrokerChart_textView_sellColumn)
    protected void onClickSellColumn() {
        // Same flow for netAndSellFields; it writes the same header sort type as the buy column.
        dialog().list(BrokerField.class)
                .items(BrokerField.netAndSellFields(), BrokerField::getLongLabel, field -> field.getShortLabel().equals(textView_sellColumn.getText().toString()))
                .onItemClick((dialog, field, index) -> {
                    this.presenter.getHeader().setType(BrokerField.BrokerSortType.forField(field));
                    this.presenter.refresh();
                    this.textView_sellColumn.setText(field.getShortLabel());
                })
                .widthPercentage(0.45f)
                .positive(R.string.Vazgec)
                .show();
    }

    @OnClick(R.id.screenSymbolBrokerChart_textView_dateApprove)
    protected void onClickDateApprove() {
        // Checks run in order: start chosen, end chosen, start not after end, and an absolute
        // numDaysFrom span of at most 32. Example: a span of 33 days shows the span alert, while
        // 32 passes. The first check that fails shows its alert and commits nothing.
        if (pendingDateFrom == null) {
            dialog().alert().content("Başlangıç tarihi seçiniz.")
                    .positive(R.string.Kapat)
                    .show();
        } else if (pendingDateTo == null) {
            dialog().alert().content("Bitiş tarihi seçiniz.")
                    .positive(R.string.Kapat)
                    .show();
        } else if (pendingDateFrom.getCalendar().gt(pendingDateTo.getCalendar())) {
            dialog().alert().content("Başlangıç tarihi, bitiş tarihinden erken olamaz")
                    .positive(R.string.Kapat)
                    .show();
        } else if (Math.abs(pendingDateFrom.getCalendar().numDaysFrom(pendingDateTo.getCalendar())) > 32) {
            dialog().alert().content("En fazla 30 günlük aralık seçilebilir.")
                    .positive(R.string.Kapat)
                    .show();
        } else {
            // The pending pair becomes the committed range and the presenter reloads. The pending
            // values are kept, so approving again repeats the same request.
            LogFacade.logAction(SymbolBrokerChartScreen.class.getSimpleName(), "SymbolBrokerDateSelect", "DateMultiSelect");
            dateTo = pendingDateTo;
            dateFrom = pendingDateFrom;
            presenter.getHeader().setToDate(dateTo);
            presenter.getHeader().setFromDate(dateFrom);
            presenter.refresh();
        }
    }

    @OnClick(R.id.screenSymbolBrokerChart_textView_dateFrom)
    protected void onClickDateFrom() {
        // Opens at the selected summary's start date, or at DateUtils.tomorrow when there is no
        // summary or start date yet.
        CalendarDate calendarDate = presenter.getSelectedSummary() == null || presenter.getSelectedSummary().getFromDate() == null
                ? DateUtils.tomorrow()
                : presenter.getSelectedSummary().getFromDate();
        showDatePicker(startDateListener, calendarDate);
    }

    @OnClick(R.id.screenSymbolBrokerChart_textView_dateTo)
    protected void onClickDateTo() {
        CalendarDate calendarDate = presenter.getSelectedSummary() == null || presenter.getSelectedSummary().getToDate() == null
                ? DateUtils.tomorrow()
                : presenter.getSelectedSummary().getToDate();
        showDatePicker(endDateListener, calendarDate);
    }

    /**
     * Switches between single-day mode (start date and approve hidden) and range mode. Both
     * directions reset the pending pair to the committed one, so unapproved picks are discarded.
     */
    @OnClick(R.id.screenSymbolBrokerChart_imageButton_dateTypeSelect)
    protected void onClickDateTypeSelect() {

        if (textView_dateFrom.getVisibility() == View.GONE) {
            textView_dateFrom.setVisibility(View.VISIBLE);
            textView_dateApprove.setVisibility(View.VISIBLE);
            pendingDateFrom = dateFrom;
            pendingDateTo = dateTo;
        } else {
            textView_dateFrom.setVisibility(View.GONE);
            textView_dateApprove.setVisibility(View.GONE);
            pendingDateFrom = dateFrom;
            pendingDateTo = dateTo;
        }
    }

    @OnClick(R.id.screenSymbolBrokerChart_imageButton_displayType)
    protected void onClickListDisplay() {
        // Opens the list activity with the same extra keys this screen reads, then finishes so the
        // list takes this screen's place.
        final Intent intent = new Intent(getActivity(), SymbolBrokerDataListActivity.class);
        intent.putExtra("EXTRAS_SYMBOL", Parcels.wrap(symbol));
        if (dateTo != null) {
            intent.putExtra("EXTRAS_DATE_TO", dateTo);
        }
        if (this.dateFrom != null) {
            intent.putExtra("EXTRAS_DATE_FROM", dateFrom);
        }
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    // endregion

    private void showDatePicker(DatePickerDialog.OnDateSetListener dateListener, CalendarDate calendarDate) {
        // No picker opens until the presenter has a selected list with at least one calendar, so
        // taps before dates load do nothing.
        if (presenter.getSelectedList() == null || presenter.getSelectedList().getCalendars().length <= 0) {
            return;
        }
        // The date is moved five hours forward before its year, month and day are read. The month
        // is passed in the picker's zero-based form, so March (3) becomes 2.
        CalendarDate pickerDate = calendarDate.plusHours(5);
        DatePickerDialog dpd = DatePickerDialog.newInstance(dateListener, pickerDate.getYear(), pickerDate.getMonth() - 1, pickerDate.getDayOfMonth());
        dpd.setThemeDark(true);
        dpd.show(getActivity().getSupportFragmentManager(), "DatePickerDialogStart");
    }

    /**
     * Fills the charts, totals, dates, lists and column labels from one BookSummary.
     */
    private void showSummary(BookSummary bookSummary) {
        symbolBrokerPieChart_buy.updateChart(bookSummary.getBuyRows());
        symbolBrokerPieChart_sell.updateChart(bookSummary.getSellRows());

        FNumber buyTotal = FNumber.of(bookSummary.getBuyTotal());
        // Each side's total uses the decimals of that side's field type; the net uses the buy
        // type's.
        buyTotal.withMaximumFractionDigits(bookSummary.getBuyType().getDecimals());
        textView_top5BuyTotal.setText(buyTotal.toString());
        FNumber sellTotal = FNumber.of(bookSummary.getSellTotal());
        sellTotal.withMaximumFractionDigits(bookSummary.getSellType().getDecimals());
        textView_top5SellTotal.setText(sellTotal.toString());
        FNumber net = FNumber.of(bookSummary.getNet());
        net.withMaximumFractionDigits(bookSummary.getBuyType().getDecimals());
        textView_top5Net.setText(net.toString());
        // Date labels change only when the summary has a date, so a null keeps whatever the
        // pickers last showed.
        if (bookSummary.getSummary().getFromDate() != null) {
            this.textView_dateFrom.setText(DateUtils.formatDate(bookSummary.getSummary().getFromDate(), "DD.MM.YYYY"));
        }
        if (bookSummary.getSummary().getToDate() != null) {
            this.textView_dateTo.setText(DateUtils.formatDate(bookSummary.getSummary().getToDate(), "DD.MM.YYYY"));
        }

        symbolBrokerChartListView_buy.setData(bookSummary.getBuyType(), bookSummary.getBuyRows());
        symbolBrokerChartListView_sell.setData(bookSummary.getSellType(), bookSummary.getSellRows());

        // Column labels follow the field types the summary reports, replacing the text set in the
        // column dialogs.
        this.textView_buyColumn.setText(bookSummary.getBuyType().getShortLabel());
        this.textView_sellColumn.setText(bookSummary.getSellType().getShortLabel());
    }
}
