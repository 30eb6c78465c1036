/*
 * Defines the screen callbacks that RalriRaPresenter drives. Four hooks have empty bodies and may
 * be left alone, while showError, showDetail, updateSymbolData and updateDetail must be
 * implemented. Quote events reach the abstract methods; graph events and warnings reach the
 * optional hooks.
 */
package ralrira.presenter;

import com.mirovel.android.core.modulesportal.ralrira.model.PricePoint;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import java.util.List;

public abstract class DetailView{
    protected void onSymbolData(UploadSnapshot data){}

    protected void onDetail(ResponseInfo info){}

    protected void showList(ResponseInfo info, List<PricePoint> data){}

    protected void showWarning(boolean isShow, String warningMessage){}

    protected abstract void showError(ResponseInfo info, String errorMessage);

    protected abstract void showDetail(ResponseInfo info, RalriRa detail, boolean fromCache);

    protected abstract void updateSymbolData(UploadSnapshot data);

    protected abstract void updateDetail(ResponseInfo info);
}
