/*
 * Fetches the signals for a list of symbols and hands the parsed list to a Callback. The number of
 * symbols picks the request shape. Through getPathSuffix and addParameters, which the
 * SignalRequest base calls, one symbol's cloud code goes into the URL path, while several are sent
 * as a "symbols" form parameter. The callback receives the parsed Signal list, an empty-reply
 * notice or an error.
 */
package signals;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.body.UploadSnapshot;
import app.http.request.body.ResponseInfo;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.signals.model.Signal;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public class SignalListRequest extends SignalRequest {

    private List<Symbol> symbols = new ArrayList<>();
    private Callback callback;

    SignalListRequest() {

    }

    public static SignalListRequest create() {
        DaggerSignalListComponent.Builder builder = DaggerSignalListComponent.builder();
        builder.setAppComponent(MirovelCore.getCoreModule());
        builder.setModule(MirovelCore.getRequestModule());
        SignalListComponent component = builder.build();
        return component.get();
    }

    // Cloud codes of all symbols, separated by "~".
    private String joinedCloudCodes() {
        String result = "";
        if (symbols != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < symbols.size(); i++) {
                Symbol symbol = symbols.get(i);
                builder.append(symbol.getCloudCode());
                // No separator follows the last code: codes A, B and C give "A~B~C".
                if (i != symbols.size() - 1) {
                    builder.append("~");
                }
            }
            String join = builder.toString();
            result = join;
        }
        return result;
    }

    @Override
    protected String getPathSuffix() {
        // A single symbol goes into the path as signals/<code>. With none or several, the suffix
        // is null and the URL ends at signals.
        if (symbols.size() == 1) {
            return symbols.get(0).getCloudCode();
        } else {
            return null;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSymbols(List<Symbol> symbols) {
        this.symbols = symbols;
    }

    @Override
    protected void deliverSuccess(ResponseInfo response, String rawData) {
        try {
            List<Signal> items = new ArrayList<Signal>();

            JSONArray rawItems = new JSONArray(rawData);
            for (int i = 0; i < rawItems.length(); i++) {
                // Each array element is parsed with the symbol catalog. A JSONException on any
                // element drops the items built so far and ends in failParse, so onSuccess is not
                // called.
                items.add(Signal.createFromJSON(getSymbolCatalog(), rawItems.getJSONObject(i)));
            }
            callback.onSuccess(items);
        } catch (JSONException e) {
            e.printStackTrace();
            failParse(rawData);
        }
    }

    @Override
    protected void addParameters(RequestParameters.FormBuilder builder) {
        // Only two or more symbols use this parameter, so a single symbol never appears both in
        // the path and in the form.
        if (symbols.size() > 1) {
            builder.addParameter("symbols", joinedCloudCodes());
        }
    }

    @Override
    protected void deliverFailure(ResponseInfo response, String rawData) {
        callback.onEmpty(response);
    }

    @Override
    protected void prepare(UploadSnapshot error) {
        callback.onError(error);
    }

    @Override
    public String getName() {
        return "SignalListRequest";
    }

    public interface Callback {

        void onSuccess(List<Signal> items);

        void onEmpty(ResponseInfo response);

        void onError(UploadSnapshot error);
    }
}
