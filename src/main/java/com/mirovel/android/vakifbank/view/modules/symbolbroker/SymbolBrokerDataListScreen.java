/*
 * Shows one symbol's broker distribution as a sortable list for a chosen day or date range, driven
 * by an OrderBookPresenter. The constructor reads the symbol and optional dates from its bundle,
 * creates the presenter with dataCallback, sets net amount descending as the starting sort and
 * calls toggleMode. Results come back through dataCallback: onDateLoaded picks the default day,
 * and onSideLoaded renders rows via showData. Date choice has two modes keyed on whether
 * textView_dateFrom is visible. In single mode the end-date picker applies a one-day range at
 * once, while range mode collects temporary dates that onClickDateApprove validates before
 * committing. Changes to column, sort or dates go into the presenter's summary state, followed by
 * showList.
 */
package com.mirovel.android.vakifbank.view.modules.symbolbroker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.SortOrder;
import com.mirovel.android.core.view.dialog.MirovelDialogBuilder;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.util.view.toolbar.OnToolbarViewClickListener;
import com.mirovel.android.vakifbank.util.view.toolbar.ToolbarMenuItemBuilder;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.symbolbroker.view.SymbolBrokerDataListView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import e.a.a.a.a0.number.FNumber;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.orderbook.presenter.OrderBookListener;
import app.orderbook.presenter.OrderBookPresenter;
import app.broker.model.BookSummary;
import app.broker.model.BrokerDateList;
import app.broker.model.BrokerField;
import app.broker.model.SideSummary;

import org.parceler.Parcels;

import theme.ImageView;

public class SymbolBrokerDataListScreen extends BaseScreenView {
  // Toolbar item 1 switches to the chart screen with the same symbol and dates
  private OnToolbarViewClickListener toolbarClickListener = (id, view) -> {
    if (id == 1) {
      Intent intent = new Intent(getActivity(), SymbolBrokerChartActivity.class);
      intent.putExtra("EXTRAS_SYMBOL", Parcels.wrap(this.symbol));
      CalendarDate calendarDate = this.dateTo;
      if (calendarDate != null) {
        intent.putExtra("EXTRAS_DATE_TO", calendarDate);
      }
      CalendarDate calendarDate2 = this.dateFrom;
      if (calendarDate2 != null) {
        intent.putExtra("EXTRAS_DATE_FROM", calendarDate2);
      }
      getActivity().startActivity(intent);
      getActivity().finish();
    }
  };
  @BindView(R.id.screenSymbolBrokerDataList_mirovelStateLayout)
  MirovelStateLayout mirovelStateLayout;
  @BindView(R.id.screenSymbolBrokerDataList_mirovelToolbar)
  MirovelToolbar mirovelToolbar;
  @BindView(R.id.screenSymbolBrokerDataList_imageButton_dateTypeSelect)
  ImageView imageButton_dateSelect;
  @BindView(R.id.screenSymbolBrokerDataList_imageButton_sort)
  ImageView imageButton_sort;
  /**
   * Dates picked in range mode but not yet approved. Only onClickDateApprove copies them into
   * dateFrom and dateTo, and onClickDateTypeSelect resets them to the committed values.
   */
  private CalendarDate tempDateFrom;
  private CalendarDate tempDateTo;
  @BindView(R.id.screenSymbolBrokerDataList_symbolBrokerDataListView)
  SymbolBrokerDataListView symbolBrokerDataListView;
  @BindView(R.id.screenSymbolBrokerDataList_textView_column)
  TextView textView_column;
  @BindView(R.id.screenSymbolBrokerDataList_textView_dateApprove)
  TextView textView_dateApprove;
  @BindView(R.id.screenSymbolBrokerDataList_textView_dateFrom)
  TextView textView_dateFrom;
  @BindView(R.id.screenSymbolBrokerDataList_textView_dateTo)
  TextView textView_dateTo;
  @BindView(R.id.screenSymbolBrokerDataList_textView_generalCost)
  TextView textView_generalCost;
  @BindView(R.id.screenSymbolBrokerDataList_textView_generalValue)
  TextView textView_generalValue;
  @BindView(R.id.screenSymbolBrokerDataList_textView_symbolDescription)
  TextView textView_symbolDescription;
  @BindView(R.id.screenSymbolBrokerDataList_textView_symbolName)
  TextView textView_symbolName;
  private Symbol symbol;
  /**
   * Committed range handed to the presenter; in single mode dateFrom and dateTo hold the same day.
   */
  private CalendarDate dateTo;
  private CalendarDate dateFrom;
  /**
   * Created in the constructor when a bundle is present; the click handlers and callbacks below
   * assume it exists.
   */
  private OrderBookPresenter requester;

  /**
   * The bundle supplies the symbol under EXTRAS_SYMBOL and optionally both dates. Without a bundle
   * the constructor only shows loading and navigates back.
   */
  public SymbolBrokerDataListScreen(ScreenProperties properties, Bundle savedInstanceState) {
    super(properties, savedInstanceState);
    setContentAndBind(R.layout.screen_symbol_broker_list);
    setupToolbar(this.mirovelToolbar);
    this.mirovelToolbar.setTitle(R.string.Araci_Kurum_Dag_);
    this.mirovelToolbar.setOnToolbarViewClick(this.toolbarClickListener);
    ToolbarMenuItemBuilder menuItemBuilder = this.mirovelToolbar.createMenuItemBuilder();
    menuItemBuilder.setItemId(1);
    menuItemBuilder.setIconRes(R.drawable.icon_action_chart);
    menuItemBuilder.setContentDescription("Grafik Gorunumu");
    menuItemBuilder.addToRight();
    restoreBackNavigation();
    // Loading stays visible until a callback in dataCallback swaps in content, another loading
    // variant or the error layout.
    this.mirovelStateLayout.showLoading();
    if (savedInstanceState != null) {
      this.symbol = (Symbol) Parcels.unwrap(savedInstanceState.getParcelable("EXTRAS_SYMBOL"));
      if (savedInstanceState.containsKey("EXTRAS_DATE_TO")) {
        this.dateTo = (CalendarDate) savedInstanceState.getParcelable("EXTRAS_DATE_TO");
      }
      if (savedInstanceState.containsKey("EXTRAS_DATE_FROM")) {
        this.dateFrom = (CalendarDate) savedInstanceState.getParcelable("EXTRAS_DATE_FROM");
      }
      this.textView_symbolName.setText(this.symbol.getDisplayCode());
      this.textView_symbolDescription.setText(this.symbol.getDescription());
      // dataCallback is a field initializer, so it is already assigned here even though it is
      // declared further down. All field initializers run before the constructor body.
      this.requester = OrderBookPresenter.create(this.symbol, this.dataCallback);
      this.requester.getSummaryState().setField(BrokerField.NET_AMOUNT);
      // The order starts as DESCENDING, so the first tap on the sort button switches to ascending.
      this.requester.getSummaryState().setOrder(SortOrder.DESCENDING);
      this.requester.toggleMode();
      return;
    }
    history().onBackPressed();
  }

  /**
   * Offers every BrokerField by its long label and marks as checked the one whose short label
   * equals the column text, which showData keeps in step with the loaded type. Picking one sets
   * the presenter's field, requests the list again and relabels the column.
   */
  @OnClick({R.id.screenSymbolBrokerDataList_textView_column})
  protected void onClickColumn() {
    ((MirovelDialogBuilder.DList) dialog().list(BrokerField.class).items(BrokerField.all(), BrokerField::getLongLabel,
        x -> x.getShortLabel().equals(this.textView_column.getText().toString())).onItemClick((dialog, x, position) -> {
      this.requester.getSummaryState().setField(x);
      this.requester.showList();
      this.textView_column.setText(x.getShortLabel());
    }).positive(R.string.Vazgec)).show();
  }

  /**
   * Checks run in order and stop at the first that fails: a missing start, a missing end, a start
   * after the end, then an absolute day count from numDaysFrom above 32. A range from the 1st to
   * the 20th of a month passes all four. Only then are the temp dates committed, sent to the
   * presenter and the list reloaded.
   */
  @OnClick({R.id.screenSymbolBrokerDataList_textView_dateApprove})
  protected void onClickDateApprove() {
    if (this.tempDateFrom == null) {
      ((MirovelDialogBuilder.Alert) dialog().alert().content("Başlangıç tarihi seçiniz.").positive(R.string.Kapat)).show();
    } else if (this.tempDateTo == null) {
      ((MirovelDialogBuilder.Alert) dialog().alert().content("Bitiş tarihi seçiniz.").positive(R.string.Kapat)).show();
    } else if (this.tempDateFrom.getCalendar().gt(this.tempDateTo.getCalendar())) {
      ((MirovelDialogBuilder.Alert) dialog().alert().content("Başlangıç tarihi, bitiş tarihinden erken olamaz").positive(R.string.Kapat)).show();
    } else if (Math.abs(this.tempDateFrom.getCalendar().numDaysFrom(this.tempDateTo.getCalendar())) > 32) {
      ((MirovelDialogBuilder.Alert) dialog().alert().content("En fazla 30 günlük aralık seçilebilir.").positive(R.string.Kapat)).show();
    } else {
      LogFacade.logAction(SymbolBrokerDataListScreen.class.getSimpleName(), "SymbolBrokerDateSelect", "DateMultiSelect");
      this.dateTo = this.tempDateTo;
      this.dateFrom = this.tempDateFrom;
      this.requester.getSummaryState().setToDate(this.dateTo);
      this.requester.getSummaryState().setFromDate(this.dateFrom);
      this.requester.showList();
    }
  }

  /**
   * The picker opens on the from date of the presenter's selected summary, or on tomorrow when
   * there is no summary or it has no from date.
   */
  @OnClick({R.id.screenSymbolBrokerDataList_textView_dateFrom})
  protected void onClickDateFrom() {
    CalendarDate startCalendar;
    if (this.requester.getSelectedSummary() == null || this.requester.getSelectedSummary().getFromDate() == null) {
      startCalendar = DateUtils.tomorrow();
    } else {
      startCalendar = this.requester.getSelectedSummary().getFromDate();
    }
    showDatePicker(this.dateFromListener, startCalendar);
  }

  /**
   * Uses the same fallback as onClickDateFrom but with the selected summary's end date, and the
   * chosen day goes to dateToListener.
   */
  @OnClick({R.id.screenSymbolBrokerDataList_textView_dateTo})
  protected void onClickDateTo() {
    CalendarDate from;
    if (this.requester.getSelectedSummary() == null || this.requester.getSelectedSummary().getToDate() == null) {
      from = DateUtils.tomorrow();
    } else {
      from = this.requester.getSelectedSummary().getToDate();
    }
    showDatePicker(this.dateToListener, from);
  }

  /**
   * Visibility 8 is View.GONE and 0 is View.VISIBLE. The visibility of textView_dateFrom is the
   * flag both date listeners read to tell range mode from single mode. Either way the temp dates
   * are reset to the committed ones, so range picks that were never approved are dropped.
   */
  @OnClick({R.id.screenSymbolBrokerDataList_imageButton_dateTypeSelect})
  protected void onClickDateTypeSelect() {
    if (this.textView_dateFrom.getVisibility() == 8) {
      this.textView_dateFrom.setVisibility(0);
      this.textView_dateApprove.setVisibility(0);
      this.tempDateFrom = this.dateFrom;
      this.tempDateTo = this.dateTo;
      return;
    }
    this.textView_dateFrom.setVisibility(8);
    this.textView_dateApprove.setVisibility(8);
    this.tempDateFrom = this.dateFrom;
    this.tempDateTo = this.dateTo;
  }

  /**
   * Flips between ascending and descending. The icon shows the new order, and showList applies it.
   */
  @OnClick({R.id.screenSymbolBrokerDataList_imageButton_sort})
  protected void onClickSort() {
    if (this.requester.getSummaryState().getOrder() == SortOrder.ASCENDING) {
      this.requester.getSummaryState().setOrder(SortOrder.DESCENDING);
      this.imageButton_sort.setImageResource(R.drawable.icon_sort_descending_black);
    } else {
      this.requester.getSummaryState().setOrder(SortOrder.ASCENDING);
      this.imageButton_sort.setImageResource(R.drawable.icon_sort_ascending_black);
    }
    this.requester.showList();
  }

  // The picker is only offered once the available dates have been loaded
  private void showDatePicker(DatePickerDialog.OnDateSetListener listener, CalendarDate minu) {
    if (this.requester.getSelectedList() != null && this.requester.getSelectedList().getCalendars().length > 0) {
      // Months go to the picker shifted down by one because its months count from zero, and the
      // listeners add one back. March goes out as 2 and returns as 3.
      DatePickerDialog picker = DatePickerDialog.newInstance(listener, minu.getYear().intValue(), minu.getMonth().intValue() - 1, minu.getDayOfMonth().intValue());
      picker.setTimeZone(CalendarDate.utcPlus3Zone);
      picker.setThemeDark(true);
      picker.show(getActivity().getSupportFragmentManager(), "DatePickerDialogStart");
    }
  }

  /**
   * Rows go to the list view together with their type, and the date labels show the summary's
   * range. The amount total is shown with at most two decimals, and the volume with at most as
   * many as the type's getDecimals gives. The column label is set from the type so the column
   * dialog marks the matching entry.
   */
  private void showData(SideSummary summary) {
    this.symbolBrokerDataListView.setData(summary.getType(), summary.getRows());
    TextView textView = this.textView_dateFrom;
    textView.setText(DateUtils.format(summary.getSummary().getFromDate(), "DD.MM.YYYY"));
    TextView textView2 = this.textView_dateTo;
    textView2.setText(DateUtils.format(summary.getSummary().getToDate(), "DD.MM.YYYY"));
    TextView textView3 = this.textView_generalCost;
    FNumber number = FNumber.of(summary.getAmount());
    number.withMaximumFractionDigits(2);
    textView3.setText(number.toString());
    TextView textView4 = this.textView_generalValue;
    FNumber number2 = FNumber.of(summary.getVolume());
    number2.withMaximumFractionDigits(summary.getType().getDecimals());
    textView4.setText(number2.toString());
    this.textView_column.setText(summary.getType().getShortLabel());
  }

  private OrderBookListener dataCallback = new OrderBookListener() {
    @Override
    public void onSummaryError(ResponseInfo response) {
      // Switches to content rather than the error layout, so earlier rows stay on screen, and
      // reports the failure in an alert.
      SymbolBrokerDataListScreen.this.mirovelStateLayout.showContent();
      SymbolBrokerDataListScreen.this.showAlertMessage("Bir hata oluştu, lütfen tekrar deneyiniz");
    }

    @Override
    public void onDateLoaded(ResponseInfo response, BrokerDateList dateList) {
      // A null or empty date list leaves nothing to load, so the error layout replaces loading and
      // no list is requested.
      if (dateList == null || dateList.getEntries().size() <= 0) {
        SymbolBrokerDataListScreen.this.mirovelStateLayout.showError().setMessage("Sembolle ilgili aracı kurum dağılımı bilgisi alınamadı.");
        return;
      }
      // The most recent available date is selected by default
      SymbolBrokerDataListScreen symbolBrokerDataListScreen = SymbolBrokerDataListScreen.this;
      symbolBrokerDataListScreen.dateTo = (CalendarDate) dateList.getEntries().get(dateList.getEntries().size() - 1);
      SymbolBrokerDataListScreen symbolBrokerDataListScreen2 = SymbolBrokerDataListScreen.this;
      // dateFrom copies dateTo, so with entries d1, d2 and d3 the first request covers d3 alone.
      symbolBrokerDataListScreen2.dateFrom = symbolBrokerDataListScreen2.dateTo;
      SymbolBrokerDataListScreen.this.requester.getSummaryState().setToDate(SymbolBrokerDataListScreen.this.dateTo);
      SymbolBrokerDataListScreen.this.requester.getSummaryState().setFromDate(SymbolBrokerDataListScreen.this.dateFrom);
      SymbolBrokerDataListScreen.this.requester.showList();
    }

    @Override
    public void onSummaryFailure(UploadSnapshot data) {
      // hasSingleTotal chooses the partial loading indicator over the full one, and onDateFailure
      // below makes the same choice.
      if (data.hasSingleTotal()) {
        SymbolBrokerDataListScreen.this.mirovelStateLayout.showPartialLoading();
      } else {
        SymbolBrokerDataListScreen.this.mirovelStateLayout.showFullLoading();
      }
    }

    @Override
    public void onDateError(ResponseInfo response) {
      SymbolBrokerDataListScreen.this.mirovelStateLayout.showError().setMessage("Bir hata oluştu, lütfen tekrar deneyiniz.");
    }

    @Override
    public void onDateFailure(UploadSnapshot data) {
      if (data.hasSingleTotal()) {
        SymbolBrokerDataListScreen.this.mirovelStateLayout.showPartialLoading();
      } else {
        SymbolBrokerDataListScreen.this.mirovelStateLayout.showFullLoading();
      }
    }

    @Override
    public void onSideLoaded(ResponseInfo response, SideSummary data) {
      SymbolBrokerDataListScreen.this.mirovelStateLayout.showContent();
      SymbolBrokerDataListScreen.this.showData(data);
    }

    @Override
    public void onBookLoaded(ResponseInfo response, BookSummary data) {
      // Book summaries are not rendered on this screen, so this callback only ends the loading
      // state.
      SymbolBrokerDataListScreen.this.mirovelStateLayout.showContent();
    }
  };
  /**
   * Does nothing in single mode, where only the end date is picked. In range mode the day is held
   * as tempDateFrom and shown, but nothing is requested until approval.
   */
  private DatePickerDialog.OnDateSetListener dateFromListener = new DatePickerDialog.OnDateSetListener() {
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
      if (SymbolBrokerDataListScreen.this.textView_dateFrom.getVisibility() == 0) {
        // monthOfYear counts from zero, hence the plus one.
        SymbolBrokerDataListScreen.this.tempDateFrom = new CalendarDate(Integer.valueOf(year), Integer.valueOf(monthOfYear + 1), Integer.valueOf(dayOfMonth), 0, 0, 0, 0);
        SymbolBrokerDataListScreen.this.textView_dateFrom.setText(DateUtils.format(SymbolBrokerDataListScreen.this.tempDateFrom, "DD.MM.YYYY"));
      }
    }
  };
  private DatePickerDialog.OnDateSetListener dateToListener = new DatePickerDialog.OnDateSetListener() {
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
      // Range mode only stores the end date; single mode applies the day at once
      if (SymbolBrokerDataListScreen.this.textView_dateFrom.getVisibility() == 0) {
        SymbolBrokerDataListScreen.this.tempDateTo = new CalendarDate(Integer.valueOf(year), Integer.valueOf(monthOfYear + 1), Integer.valueOf(dayOfMonth), 0, 0, 0, 0);
        SymbolBrokerDataListScreen.this.textView_dateTo.setText(DateUtils.format(SymbolBrokerDataListScreen.this.tempDateTo, "DD.MM.YYYY"));
        return;
      }
      LogFacade.logAction(getClass().getSimpleName(), "SymbolBrokerDateSelect", "DateSingleSelect");
      // In single mode the picked day becomes both ends of the range and is applied and requested
      // at once, without the checks that range approval makes.
      SymbolBrokerDataListScreen.this.dateTo = new CalendarDate(Integer.valueOf(year), Integer.valueOf(monthOfYear + 1), Integer.valueOf(dayOfMonth), 0, 0, 0, 0);
      SymbolBrokerDataListScreen symbolBrokerDataListScreen = SymbolBrokerDataListScreen.this;
      symbolBrokerDataListScreen.dateFrom = symbolBrokerDataListScreen.dateTo;
      SymbolBrokerDataListScreen.this.requester.getSummaryState().setToDate(SymbolBrokerDataListScreen.this.dateTo);
      SymbolBrokerDataListScreen.this.requester.getSummaryState().setFromDate(SymbolBrokerDataListScreen.this.dateFrom);
      SymbolBrokerDataListScreen.this.textView_dateTo.setText(DateUtils.format(SymbolBrokerDataListScreen.this.dateTo, "DD.MM.YYYY"));
      SymbolBrokerDataListScreen.this.textView_dateFrom.setText(DateUtils.format(SymbolBrokerDataListScreen.this.dateFrom, "DD.MM.YYYY"));
      SymbolBrokerDataListScreen.this.requester.showList();
    }
  };
}
