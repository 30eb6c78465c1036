/*
 * Setup calls for a my-page request (signals, fields, callback and group key), plus
 * requestPortfolio, which delivers the cached list before any fetch.
 */
package app.market.providers;

import app.http.request.ManagedTask;

import com.mirovel.android.core.modulesportal.signals.model.Signal;

import java.util.List;

public interface MyPageRequestContract extends ManagedTask {

    void setSignals(List<Signal> signals);

    void addField(String s);

    void setFieldCount(int s);

    void setFieldAt(int index, String value);

    void setCallback3(MyPageCallback callback);

    void setPortfolioKey(String key);

    void requestPortfolio();
}
