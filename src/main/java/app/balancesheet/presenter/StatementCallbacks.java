/*
 * Receives the presenter's progress reports for the three statements and the period list; every
 * method is an empty default, so a view overrides only the events it needs. Each request reports a
 * start with an UploadSnapshot and a load or failure with a ResponseInfo, all delivered through
 * the presenter's runAsync.
 */
package app.balancesheet.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import java.util.List;

public abstract class StatementCallbacks {


    public void onBalanceSheetFailed(ResponseInfo snapshot) {
    }

    public void onBalanceSheetStarted(UploadSnapshot snapshot) {
    }

    public void onBalanceSheetLoaded(ResponseInfo snapshot, List<FinancialStatementEntity> entities) {
    }


    /**
     * selectedYear and selectedMonth are the raw parts of the latest period, and periods holds one
     * entry per year, newest first.
     */
    public void onYearsLoaded(ResponseInfo snapshot , String selectedYear, String selectedMonth , List<YearPeriod> periods) {
    }

    public void onCashFlowFailed(ResponseInfo snapshot) {
    }

    public void onCashFlowStarted(UploadSnapshot snapshot) {
    }

    public void onCashFlowLoaded(ResponseInfo snapshot, List<FinancialStatementEntity> entities) {
    }




    public void onIncomeFailed(ResponseInfo snapshot) {
    }

    public void onIncomeStarted(UploadSnapshot snapshot) {
    }

    public void onIncomeLoaded(ResponseInfo snapshot , List<FinancialStatementEntity> entities) {
    }






    public void onPeriodsFailed(ResponseInfo snapshot) {
    }

    public void onPeriodsStarted(UploadSnapshot snapshot) {
    }

    /**
     * models holds "year-month" quarter strings, newest first.
     */
    public void onPeriodsLoaded(ResponseInfo snapshot , List<String> models) {
    }
}
