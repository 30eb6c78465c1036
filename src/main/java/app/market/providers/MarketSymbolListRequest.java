/*
 * Requests the symbols of one market and passes the parsed result to a MarketSymbolListCallback.
 * The caller sets a callback, the field names (by index and count, plus extras) and the market.
 * getRequestParameters then sends the market id, the last server time, the field list and a limit.
 * deliverSuccess stores the new server time and merges the response into the model. The stored
 * time starts at "0" and setMarket resets it, so a new market starts from a full list.
 */
package app.market.providers;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestModule;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import e.a.a.a.a0.number.NumberUtilities;
import app.util.StringUtils;
import app.trade.config.SymbolCatalog;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketSymbolListRequest extends ServiceBase implements MarketSymbolListRequestContract {

    /**
     * Fixed set of 20 slots for indexed field names; it is also the lock shared by setFieldAt and
     * buildFieldList.
     */
    private final String[] fieldNames;
    protected Market market;
    protected int limit = 0;
    protected SymbolDataCollection model;
    /**
     * Server time from the last successful response; it is "0" before the first response and again
     * after setMarket.
     */
    protected String serverTime = "0";
    protected MarketSymbolListCallback callback;
    private int fieldCount = 0;
    /**
     * defaultFields only seed the duplicate check, so tke, clo and las are never appended.
     * extraFields holds names from addField and is iterated in HashSet order, which is
     * unspecified.
     */
    private Set<String> defaultFields, extraFields;
    private boolean overrideFlag = false;

    protected MarketSymbolListRequest(Market market, SymbolDataCollection marketModel) {
        this.market = market;
        this.model = marketModel;
        fieldNames = new String[20];
        defaultFields = new HashSet(Arrays.asList("tke", "clo", "las"));
        extraFields = new HashSet<>();
    }

    /**
     * Each call builds a new component and a new request from the app's core module and a fresh
     * request module.
     */
    public static MarketSymbolListRequest create(Market market) {
        MarketSymbolListComponent.MarketSymbolListBuilder builder = MarketSymbolListComponent.builder();
        builder.setContext(MirovelCore.getModule());
        builder.setHelper(new RequestModule());
        builder.setModule(new MarketSymbolListModule(market));
        return builder.build().get();
    }

    @Override
    public RequestUrl getCachePolicy() {
        return RequestUrl.of(getAppInfo().isVertx() ? getServerUrls().getVertxUrl() : getServerUrls().getDataUrl(), "getSymbolsByMarket.jsp");
    }

    /**
     * Every delivery path calls this first, so running a request without setCallback2 fails with
     * IllegalStateException.
     */
    protected void checkCallback() {
        if (callback == null) {
            throw new IllegalStateException("MarketSymbolListRequestCallback is null. Use setCallback(uiCall) method");
        }
    }

    /**
     * Joins field names with commas. cod and gro come first when the model is null or empty, then
     * indexed names 0 to fieldCount-1, then extras, skipping nulls, defaults and repeats. Example:
     * with an empty model, fieldCount 2, slots "las" and "abc", and extra "abc", the result is
     * "cod,gro,abc".
     */
    protected String buildFieldList() {
        Set<String> staticFields;
        synchronized (fieldNames) {
            String builder = "";
            staticFields = new HashSet<>(defaultFields);
            if (model == null || model.size() == 0) {
                builder = builder + "cod,gro,";
                staticFields.add("cod");
                staticFields.add("gro");
            }
            for (int i = 0; i < fieldCount; i++) {
                // fieldCount may exceed the 20 slots; the length check keeps the loop inside the
                // array.
                if (i < fieldNames.length
                        && fieldNames[i] != null
                        && !staticFields.contains(fieldNames[i])) {
                    builder += fieldNames[i] + ",";
                    staticFields.add(fieldNames[i]);
                }
            }
            if (!extraFields.isEmpty()) {
                for (String field : extraFields) {
                    if (!staticFields.contains(field)) {
                        builder += field + ",";
                        staticFields.add(field);
                    }
                }
            }
            String fieldString = builder;
            if (!fieldString.isEmpty()) {
                // remove extra ',' at last
                fieldString = fieldString.substring(0, fieldString.length() - 1);
            }

            return fieldString;
        }
    }

    @Override
    public void setFieldCount(int fieldLimit) {
        // Stores one more than it is given, so the argument is an inclusive last index:
        // setFieldCount(2) reads slots 0, 1 and 2.
        fieldCount = fieldLimit + 1;
    }

    @Override
    protected void deliverSuccess(ResponseInfo meta, String body) {
        checkCallback();
        try {
            JSONObject json = new JSONObject(body);
            // Keeps the server's "z" time; getRequestParameters sends it back as "time".
            serverTime = json.getString("z");
            JSONArray list = json.getJSONArray("l");
            // The allowed flag is the negation of the notallowed response header as read by
            // NumberUtilities.parseBoolean.
            boolean allowed = !NumberUtilities.parseBoolean(getResponseHeaders().get("notallowed"));

            SymbolCatalog url = getSymbolCatalog();
            // updateFromJson merges the list into the model using the symbol catalog, the market's
            // override setting and the labels; its result is what the callback receives.
            callback.onSymbolsLoaded(meta, this.model.updateFromJson(url, list, market.isOverrideSymbols(), overrideFlag, getLabelData().getLabels()), allowed);
        } catch (JSONException e) {
            LogFacade.logThrowableWithMessage("MarketSymbolListRequestImpl", "", e);
            // A body that is not the expected JSON becomes a parse failure; if only "l" was
            // missing, serverTime already holds the new "z" value.
            fail(ErrorCode.FAIL_PARSE, 0, "", "", meta.getLastModified());
        }
    }

    @Override
    public RequestParameters getRequestParameters() {
        // Both checks throw IllegalArgumentException before any form is built; an empty field list
        // results when the model is non-empty and no field outside the defaults was set.
        if (StringUtils.isEmpty(market.getId()) || StringUtils.isEmpty(buildFieldList())) {
            throw new IllegalArgumentException("Market ve/veya field listesi boş olamaz");
        }
        RequestParameters.FormBuilder form = RequestParameters.newFormBuilder();
        form.addParameter("market", market.getId());
        form.addParameter("time", serverTime);
        form.addParameter("fields", buildFieldList());
        form.addParameter("limit", String.valueOf(limit));
        return form.build();
    }

    @Override
    public RequestType getRequestType() {
        return getAppInfo().isVertx() ? RequestType.MOBILE_SERVER_VERTX : RequestType.MOBILE_SERVER;
    }

    @Override
    public void setFieldAt(int index, String fieldName) {
        // Indexes of 20 or more are ignored; a negative index is not checked and throws
        // ArrayIndexOutOfBoundsException.
        synchronized (fieldNames) {
            if (index < fieldNames.length) {
                fieldNames[index] = fieldName;
            }
        }
    }

    @Override
    public void setMarket(Market market) {
        // Switching market drops the old time and clears the model, so the next response is merged
        // into a cleared model.
        this.market = market;
        serverTime = "0";
        model.clear();
    }

    @Override
    protected void deliverFailure(ResponseInfo meta, String body) {
        // A failure response is reported through onComplete, not onError.
        checkCallback();
        callback.onComplete(meta);
    }

    @Override
    public void setCallback2(MarketSymbolListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addField(String field) {
        extraFields.add(field);
    }

    @Override
    protected void prepare(UploadSnapshot error) {
        // Errors passed to prepare go to onError.
        checkCallback();
        callback.onError(error);
    }

    @Override
    public String getName() {
        return "MarketSymbolListRequestImpl";
    }
}
