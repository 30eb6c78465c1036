/*
 * Drives a LanviNo request stream for one symbol and forwards its outcomes to a LanviNoListener.
 * The constructor binds the callback, model builder and symbol to the stream. refresh then reruns
 * the stream through the RequestScheduler, and stop cancels it. Every stream callback is relayed
 * through runAsync, and an empty result reaches the listener as onError.
 */
package lanvino.presenter;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNo;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNoBuilder;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;

import lanvino.LanviNoCallback;
import lanvino.LanviNoView;

public class LanviNoPresenter extends AsyncBase {

    private LanviNoListener view;

    private RequestScheduler requestExecutor;

    private LanviNoView stream;

    /**
     * Adapts the stream's callbacks to the listener. Because it is initialised as a field, it
     * already exists when the constructor hands it to the stream.
     */
    private LanviNoCallback listener = new LanviNoCallback() {

        @Override
        public void onError(UploadSnapshot uploadSnapshot) {
            runAsync(() -> view.onRequestError(uploadSnapshot));
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, LanviNoBuilder lanviNoView, LanviNo lanviNo) {
            runAsync(() -> view.onSuccess(responseInfo, lanviNoView, lanviNo));
        }

        @Override
        public void onEmpty(ResponseInfo responseInfo, LanviNoBuilder lanviNoView) {
            // An empty result carries no LanviNo, so it is delivered as onError with only the
            // response and builder.
            runAsync(() -> view.onError(responseInfo, lanviNoView));
        }

    };

    protected LanviNoPresenter(LanviNoListener view, RequestScheduler requestManager, LanviNoView stream, LanviNoBuilder lanviNo, Symbol symbol) {
        this.view = view;
        this.requestExecutor = requestManager;
        this.stream = stream;
        // All three bindings happen before the presenter is returned, and refresh and stop depend
        // on the stream configured here.
        stream.setCallback(listener);
        stream.setProperty(lanviNo);
        stream.setSymbol(symbol);
    }


    /**
     * Cancels the stream.
     */
    public void stop() {
        requestExecutor.cancelRequest(stream);
    }

    /**
     * Builds the presenter through LanviNoPresenterProviderImpl from the core module and a new
     * LanviNoModule, which reads the delay from the permission.
     */
    public static LanviNoPresenter create(Symbol marketWatchItem, LanviNoListener view,
                                                ModulePermission modulePermission) {
        LanviNoPresenterProviderImpl.LanviNoPresenterBuilder builder = LanviNoPresenterProviderImpl.builder();
        builder.appComponent(MirovelCore.getModule());
        builder.module(new LanviNoModule(marketWatchItem, view, modulePermission));
        return builder.build().get();
    }

    /**
     * Acts only when the stream reports valid: cancels a running request, then runs it once.
     */
    public void refresh() {
        if (stream.isValid()) {
            requestExecutor.cancelRequest(stream);
            requestExecutor.executeRequest(stream);
        }
    }
}
