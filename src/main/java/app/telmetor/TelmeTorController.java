/*
 * Owns one request for its whole lifetime: the constructor installs a listener on it and sets the
 * starting symbols, and subscribe, unsubscribe and refresh all pass that same request to the
 * scheduler. A response travels from the request to the listener, then to notifyResult or
 * notifyText, then through runAsync to the caller's callback. The static factories build this
 * whole chain through TelmeTorComponent.
 */
package app.telmetor;

import com.mirovel.android.core.configuration.model.Symbol;

import androidx.lifecycle.LifecycleOwner;
import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.logging.AsyncBase;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;

import java.util.List;

/**
 * Links one TelmeTorRequest to the scheduler and forwards request callbacks to the caller's
 * callback through runAsync.
 */
public class TelmeTorController extends AsyncBase {
    protected RequestScheduler streamer;
    protected TelmeTorCallback callback;
    protected TelmeTorRequest request;
    private LifecycleOwner lifecycleOwner;

    private TelmeTorListener listener = new TelmeTorListener() {
        @Override
        public void onResult(ResponseInfo responseInfo, SymbolDataCollection data) {
            notifyResult(responseInfo, data);
        }

        @Override
        public void onText(ResponseInfo responseInfo, String message) {
            notifyText(responseInfo, message);
        }
    };

    public TelmeTorController(LifecycleOwner lifecycleOwner, RequestScheduler streamer, TelmeTorRequest request, TelmeTorCallback callback, List<Symbol> symbols) {
        this.streamer = streamer;
        this.request = request;
        // Attached before any scheduler call, so the request already has a listener once subscribe
        // or refresh can run.
        request.setListener(listener);
        request.removeNullParams(symbols);
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
    }

    public static TelmeTorController create(LifecycleOwner lifecycleOwner, TelmeTorCallback callback) {
        // With null symbols the request has no symbol parameter, so getRequestParameters throws
        // until setSymbols supplies a non-empty list.
        return createWithSymbols(lifecycleOwner, callback, null);
    }

    public static TelmeTorController createWithSymbols(LifecycleOwner lifecycleOwner, TelmeTorCallback callback, List<Symbol> symbols) {
        return TelmeTorComponent.builder().setAppComponent(MirovelCore.getModule()).setModule(new TelmeTorModule(lifecycleOwner, callback, symbols)).build().get();
    }

    protected void notifyResult(final ResponseInfo responseInfo, final SymbolDataCollection data) {
        // The response values are captured in the lambda, so the callback receives exactly what
        // the listener got.
        runAsync(() -> callback.onResult(responseInfo, data));
    }

    protected void notifyText(final ResponseInfo responseInfo, final String message) {
        runAsync(() -> callback.onText(responseInfo, message));
    }

    public void refresh() {
        streamer.observe(lifecycleOwner, request, 1);
    }

    public void addField(String field) {
        request.addField(field);
    }

    public void setSymbols(List<Symbol> symbols) {
        // Clears the cached result, so the next response rebuilds it and the field list asks for
        // cod and gro again. The running request is cancelled but not restarted, so a later
        // subscribe or refresh is needed to fetch the new list.
        request.removeNullParams(symbols);
        unsubscribe();
    }

    public void unsubscribe() {
        streamer.cancelRequest(request);
    }

    public void subscribe() {
        streamer.executeRequest(request);
    }
}
