/*
 * Presents the balance sheet, income and cash flow statements for one symbol, along with the list
 * of quarter periods that can be picked, and relays each request's progress to a
 * StatementCallbacks view. The constructor gives each of the four requests a listener and the
 * symbol, and gives each of the three statement requests its query. The public methods then hand a
 * request to the RequestScheduler, and every listener outcome reaches the view through runAsync.
 * When the latest-period request delivers its value, loadPeriods expands it into quarter strings,
 * fills empty names on the two kept queries with the newest quarter, and reports periods and
 * years.
 */
package app.balancesheet.presenter;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.StatementRequest;

import app.financials.request.IncomeStatementRequest;
import app.financials.request.LastPeriodRequest;
import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.logging.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances come from create, which builds them through PresenterComponentImpl, because the
 * constructor is protected.
 */
public class BalanceSheetPresenter extends AsyncBase {

    /**
     * Fetches the latest available period; its value reaches loadPeriods through periodListener.
     */
    private LastPeriodRequest annualFetcher;
    /**
     * Runs the balance sheet query set in the constructor; its outcomes reach the view through
     * balanceSheetListener.
     */
    private IncomeStatementRequest balanceSheetSource;
    /**
     * Runs the income statement query; its outcomes reach the view through incomeListener.
     */
    private IncomeStatementRequest incomeSource;
    /**
     * The balance sheet query, the same object handed to balanceSheetSource; loadPeriods gives it
     * a default name.
     */
    private StatementRequest periodModel;
    /**
     * The income statement query as the component passes it, the same object handed to
     * incomeSource; loadPeriods gives it a default name.
     */
    private StatementRequest periodSelectionModel;
    private StatementCallbacks view;
    /**
     * Runs the cash flow query; its outcomes reach the view through cashFlowListener.
     */
    private IncomeStatementRequest cashFlowSource;
    /**
     * How many years before the latest one loadPeriods walks back; it is fixed at 5, so six years
     * are produced.
     */
    private int yearCount;
    /**
     * Receives the requests to run; the component supplies it from LoggerFactory.provideLogger.
     */
    private RequestScheduler subscriber;

    /**
     * The component passes the fetchers and models in first, third, second order, so balanceSource
     * pairs with the balance sheet query, incomeFetcher with the income query and cashFlowFetcher
     * with the cash flow query. The cash flow query goes only to its fetcher and is not kept in a
     * field.
     */
    protected BalanceSheetPresenter(RequestScheduler rm , Symbol verum, StatementCallbacks callbacks,
                                    LastPeriodRequest periodRepository,
                                    IncomeStatementRequest balanceSource,
                                    IncomeStatementRequest incomeFetcher,
                                    IncomeStatementRequest cashFlowFetcher,
                                    StatementRequest balanceModel,
                                    StatementRequest need,
                                    StatementRequest model) {

        view = callbacks;
        subscriber = rm;
        annualFetcher = periodRepository;
        balanceSheetSource = balanceSource;
        incomeSource = incomeFetcher;
        cashFlowSource = cashFlowFetcher;
        periodModel = balanceModel;
        periodSelectionModel = need;

        // Listeners are attached before any request can be submitted, so every outcome reaches the
        // handlers below.
        annualFetcher.setCallback(periodListener);
        balanceSheetSource.setCallback(balanceSheetListener);
        incomeSource.setCallback(incomeListener);
        cashFlowSource.setCallback(cashFlowListener);

        // All four requests share the same symbol.
        annualFetcher.setSymbol(verum);
        balanceSheetSource.setSymbol(verum);
        incomeSource.setSymbol(verum);
        cashFlowSource.setSymbol(verum);

        balanceSheetSource.setStatementQuery(balanceModel);
        incomeSource.setStatementQuery(need);
        cashFlowSource.setStatementQuery(model);
        yearCount = 5;
    }



    /**
     * Returns the income query, the same object set on incomeSource.
     */
    public StatementRequest getSelectionModel() {
        return periodSelectionModel;
    }

    /**
     * Submits the balance sheet request to the scheduler; its outcome arrives at
     * balanceSheetListener.
     */
    public void unsubscribeBalanceSheet() {
        subscriber.executeRequest(balanceSheetSource);
    }
    /**
     * Submits the income request; its outcome arrives at incomeListener.
     */
    public void unsubscribeIncome() {
        subscriber.executeRequest(incomeSource);
    }

    /**
     * Submits the latest-period request, whose value leads to loadPeriods.
     */
    public void unsubscribeAnnual() {
        subscriber.executeRequest(annualFetcher);
    }

    /**
     * Builds a presenter from the app-wide core module and a module holding the symbol and view. A
     * null symbol or callbacks fails the not-null check in the provide factories with a
     * NullPointerException.
     */
    public static BalanceSheetPresenter create(Symbol verum , StatementCallbacks callbacks) {
        return PresenterComponentImpl.builder()
                .setAppDependencies(MirovelCore.getModule())
                .setModule(new PresenterModule(verum, callbacks)).build().get();
    }

    public StatementRequest getPeriodModel() {
        return periodModel;
    }

    // Builds "year-month" quarter periods from the latest period back over yearCount earlier years.
    private void loadPeriods(String latestPeriod) {

        // years gets one entry per calendar year walked, and periods is the flat list of every
        // quarter string; both run newest first.
        List<YearPeriod> years = new ArrayList<>();
        List<String> periods = new ArrayList<>();
        // latestPeriod must be "year-month" with numeric parts. Without a dash this throws
        // ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException.
        String[] data = latestPeriod.split("-");
        int year = Integer.parseInt(data[0]);
        int quarter = Integer.parseInt(data[1]);
        // Rounds the month down to a quarter end: for "2023-11", 11 % 3 is 2, giving 9.
        int rem = quarter % 3;
        quarter -= rem;
        int month = quarter;
        rem = month % 3;
        month -= rem;
        // With yearCount 5 and year 2023, min is 2018, so the loop covers 2023 down to 2018, six
        // years.
        int min = year - yearCount;

        while (year >= min) {

            YearPeriod period = new YearPeriod();
            period.months = new ArrayList<>();
            String yearString = String.valueOf(year);
            // Counts down by three while a quarter remains, so "2023-11" yields 2023-9, 2023-6 and
            // 2023-3. A month below 3, as in "2023-02", leaves the first year empty, and the list
            // then starts at 2022-12. Months are not zero-padded.
            while (month >= 3) {
                String value = year + "-" + month;
                periods.add(value);
                period.months.add(String.valueOf(month));
                month -= 3;
            }
            // Every earlier year starts from December and yields all four quarters.
            month = 12;
            year--;
            years.add(period);
        }

        // Only a null or empty name is replaced, using the newest quarter, so a name set earlier
        // is kept; the size check guards get(0).
        if ((getPeriodModel().getName() == null || getPeriodModel().getName().length() == 0) && periods.size() > 0) {
            getPeriodModel().setName(periods.get(0));
        }

        // Applies the same default to the income query.
        if ((getSelectionModel().getName() == null || getSelectionModel().getName().length() == 0) && periods.size() > 0) {
            getSelectionModel().setName(periods.get(0));
        }
        // The view gets the raw input parts, so for "2023-11" selectedMonth is "11" while the
        // newest period is "2023-9".
        runAsync(() -> {
            view.onPeriodsLoaded(ResponseInfo.ofSuccess(), periods);
            view.onYearsLoaded(ResponseInfo.ofSuccess() , data[0] , data[1] , years );
        });
    }

    /**
     * onResult reports the start, onFailureWithValue carries the latest period, and onFailure
     * reports failure.
     */
    private Callback<String> periodListener = new Callback<String>() {
        @Override
        public void onResult(UploadSnapshot snapshot) {
            runAsync(() -> {
                view.onPeriodsStarted(snapshot);
            });
        }

        // loadPeriods runs on the calling thread; only its view calls go through runAsync.
        @Override
        public void onFailureWithValue(ResponseInfo snapshot, String latestPeriod) {
            loadPeriods(latestPeriod);
        }

        @Override
        public void onFailure(ResponseInfo snapshot) {
            runAsync(() -> {
                view.onPeriodsFailed(snapshot);
            });
        }
    };

    /**
     * onResult maps to started, onFailureWithValue to loaded with results, and onFailure to
     * failed.
     */
    private Callback<List<FinancialStatementEntity>> balanceSheetListener = new Callback<List<FinancialStatementEntity>>() {
        @Override
        public void onResult(UploadSnapshot snapshot) {
            runAsync(() -> {
                view.onBalanceSheetStarted(snapshot);
            });
        }

        // The results list goes to the view exactly as received.
        @Override
        public void onFailureWithValue(ResponseInfo snapshot, List<FinancialStatementEntity> results) {
            runAsync(() -> {
                view.onBalanceSheetLoaded(snapshot, results);
            });
        }

        @Override
        public void onFailure(ResponseInfo snapshot) {
            runAsync(() -> {
                view.onBalanceSheetFailed(snapshot);
            });
        }
    };


    /**
     * Uses the same mapping as balanceSheetListener, for the income request: started, loaded with
     * results, failed.
     */
    private Callback<List<FinancialStatementEntity>> incomeListener = new Callback<List<FinancialStatementEntity>>() {
        @Override
        public void onResult(UploadSnapshot snapshot) {
            runAsync(() -> {
                view.onIncomeStarted(snapshot);
            });
        }

        @Override
        public void onFailureWithValue(ResponseInfo snapshot, List<FinancialStatementEntity> results) {
            runAsync(() -> {
                view.onIncomeLoaded(snapshot, results);
            });
        }

        @Override
        public void onFailure(ResponseInfo snapshot) {
            runAsync(() -> {
                view.onIncomeFailed(snapshot);
            });
        }
    };

    /**
     * Uses the same mapping for the cash flow request.
     */
    private Callback<List<FinancialStatementEntity>> cashFlowListener = new Callback<List<FinancialStatementEntity>>() {
        @Override
        public void onResult(UploadSnapshot snapshot) {
            runAsync(() -> {
                view.onCashFlowStarted(snapshot);
            });
        }

        @Override
        public void onFailureWithValue(ResponseInfo snapshot, List<FinancialStatementEntity> results) {
            runAsync(() -> {
                view.onCashFlowLoaded(snapshot, results);
            });
        }

        @Override
        public void onFailure(ResponseInfo snapshot) {
            runAsync(() -> {
                view.onCashFlowFailed(snapshot);
            });
        }
    };



}
