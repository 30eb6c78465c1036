/*
 * Holds the symbol and view for one presenter and creates its parts: three statement queries,
 * three statement fetchers and one latest-period request. Each fetcher and the period request are
 * built from a new component over the app module and session manager. The numbering pairs first
 * with the balance sheet, second with cash flows and third with the income statement, and the
 * provide factories call these methods.
 */
package app.balancesheet.presenter;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.StatementRequest;

import app.financials.request.IncomeStatementComponent;
import app.financials.request.IncomeStatementRequest;
import app.financials.request.LastPeriodComponent;
import app.financials.request.LastPeriodRequest;
import app.mirovel.core.MirovelCore;

public class PresenterModule {

    private Symbol symbol;
    private StatementCallbacks view;

    /**
     * Stores the values without checks; a null is caught only when ProvideSymbolFactory or
     * ProvideCallbacksFactory runs during the presenter's build.
     */
    public PresenterModule(Symbol verum, StatementCallbacks callbacks) {
        symbol = verum;
        view = callbacks;
    }

    public StatementRequest createFirstModel() {
        return StatementRequest.balanceSheet();
    }

    public IncomeStatementRequest createFirstFetcher() {
        return IncomeStatementComponent.builder().setAppComponent(MirovelCore.getModule())
                .setRequestModule(MirovelCore.getSessionManager()).build().get();
    }

    public StatementRequest createSecondModel() {
        return StatementRequest.cashFlows();
    }

    /**
     * Built the same way as the other two fetchers; only the query the presenter sets on it tells
     * them apart.
     */
    public IncomeStatementRequest createSecondFetcher() {
        return IncomeStatementComponent.builder().setAppComponent(MirovelCore.getModule())
                .setRequestModule(MirovelCore.getSessionManager()).build().get();
    }

    public StatementCallbacks getView() {
        return view;
    }

    public StatementRequest createThirdModel() {
        return StatementRequest.income();
    }

    public IncomeStatementRequest createThirdFetcher() {
        return IncomeStatementComponent.builder().setAppComponent(MirovelCore.getModule())
                .setRequestModule(MirovelCore.getSessionManager()).build().get();
    }

    public LastPeriodRequest createRepository() {
        return LastPeriodComponent.builder().setAppComponent(MirovelCore.getModule())
                .setRequestModule(MirovelCore.getSessionManager()).build().get();
    }

    public Symbol getSymbol() {
        return symbol;
    }

}
