/*
 * Base PageDataListener whose four callbacks do nothing; it is abstract and leaves onItemsLoaded
 * unimplemented, so a subclass must write that one and may override the rest.
 */
package app.market.symbols.page;

import com.mirovel.android.core.configuration.model.ColumnSelection;

import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

public abstract class NoOpPageDataListener implements PageDataListener {

    @Override
    public void onEmpty() {

    }

    @Override
    public void onConfigLoaded(ColumnSelection config) {

    }

    @Override
    public void onSignalLoaded(UploadSnapshot info) {

    }

    @Override
    public void onComplete(ResponseInfo info) {

    }
}
