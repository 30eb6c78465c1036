package app.balancesheet.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import java.util.List;

/**
 * Every hook is a no-op by default, so a view overrides only the events it needs.
 */
public abstract class StatementCallbacks {


    public void onBalanceSheetFailed(UploadSnapshot snapshot) {
    }

    public void onBalanceSheetStarted(ResponseInfo snapshot) {
    }

    public void onBalanceSheetLoaded(ResponseInfo snapshot, List<FinancialStatementEntity> entities) {
    }


    /**
     * selectedYear and selectedMonth come unrounded from the latest-period string, so the month
     * may differ from the first entry in periods.
     */
    public void onYearsLoaded(ResponseInfo snapshot , String selectedYear, String selectedMonth , List<YearPeriod> periods) {
    }

    public void onCashFlowFailed(UploadSnapshot snapshot) {
    }

    public void onCashFlowStarted(ResponseInfo snapshot) {
    }

    public void onCashFlowLoaded(ResponseInfo snapshot, List<FinancialStatementEntity> entities) {
    }




    public void onIncomeFailed(UploadSnapshot snapshot) {
    }

    public void onIncomeStarted(ResponseInfo snapshot) {
    }

    public void onIncomeLoaded(ResponseInfo snapshot , List<FinancialStatementEntity> entities) {
    }






    public void onPeriodsFailed(UploadSnapshot snapshot) {
    }

    public void onPeriodsStarted(ResponseInfo snapshot) {
    }

    /**
     * models holds "year-month" strings, newest first.
     */
    public void onPeriodsLoaded(ResponseInfo snapshot , List<String> models) {
    }
}
