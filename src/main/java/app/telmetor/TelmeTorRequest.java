/*
 * Describes one symbol-data request for the request machinery of ServiceBase. It builds form
 * parameters from the symbol list, the requested fields and the last server time. It parses each
 * JSON response into a cached SymbolDataCollection and reports that, or the failure text, to its
 * listener. setListener must be called before any response arrives, because both delivery methods
 * call the listener directly.
 */
package app.telmetor;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.ErrorCode;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class TelmeTorRequest extends ServiceBase {
    /**
     * Sent back as the time parameter; it starts at "0" and is replaced by the z value of each
     * successful response.
     */
    protected String time = "0";
    protected SymbolDataCollection result;
    protected TelmeTorListener listener;
    private int fieldCount = 0;
    private boolean withDetails = false;
    private final String[] fieldNames = new String[20];
    /**
     * Names in this set are filtered out of the field list. buildFieldParam also adds cod and gro
     * here, after which those names are skipped when they come through addField.
     */
    private Set<String> defaultFields = new HashSet<>(Arrays.asList("tke", "clo", "las"));
    private Set<String> extraFields = new HashSet<>();
    protected List<Symbol> symbols = new ArrayList<>();

    protected TelmeTorRequest() {
    }

    public static TelmeTorRequest create() {
        return TelmeTorRequestModule.builder().setAppComponent(MirovelCore.getModule()).setRequestProvider(MirovelCore.getSessionManager()).build().get();
    }

    private SymbolDataCollection getResult() {
        // Built lazily from the current symbols and then reused, so every response updates the
        // same collection until removeNullParams clears it.
        if (result == null) {
            result = SymbolDataCollection.fromSymbols(symbols);
        }

        return result;
    }

    @Override
    protected RequestUrl getCachePolicy() {
        return RequestUrl.of(getServerUrls().getDataUrl(), "getSymbolsByName.jsp");
    }

    // Symbols are joined with "~", each one either as its mobile code or as "group|code".
    protected String buildSymbolParam() {
        StringBuilder symbolBuilder = new StringBuilder();
        if (symbols != null) {
            // Example: symbols with group 3, code X and group 5, code Y give X~Y in this branch
            // and 3|X~5|Y in the other; a null or empty list gives an empty string.
            if (getAppInfo().isVertx()) {
                for (int i = 0; i < symbols.size(); i++) {
                    if (i != 0) {
                        symbolBuilder.append("~");
                    }
                    symbolBuilder.append(symbols.get(i).getMobileCode());
                }
            } else {
                for (int i = 0; i < symbols.size(); i++) {
                    if (i != 0) {
                        symbolBuilder.append("~");
                    }
                    symbolBuilder.append(symbols.get(i).getGroupId()).append("|").append(symbols.get(i).getMobileCode());
                }
            }
        }
        return symbolBuilder.toString();
    }

    protected String buildFieldParam() {
        String fieldParam = "";
        // Code and group are only requested while no result has been loaded yet.
        if (result == null || result.size() == 0) {
            fieldParam += "cod" + ",";
            fieldParam += "gro" + ",";
            defaultFields.add("cod");
            defaultFields.add("gro");
        }

        for (int i = 0; i < fieldCount && i < fieldNames.length; i++) {
            if (fieldNames[i] == null || defaultFields.contains(fieldNames[i])) {
                continue;
            }
            fieldParam += fieldNames[i] + ",";
        }
        if (!extraFields.isEmpty()) {
            for (String field : extraFields) {
                if (!defaultFields.contains(field)) {
                    fieldParam += field + ",";
                }
            }
        }
        // Drops the trailing comma. Example: with no result yet and extra field abc, the output is
        // cod,gro,abc; once a result exists it is abc, and with no extras it is empty. Several
        // extras come out in HashSet order.
        return fieldParam.isEmpty() ? fieldParam : fieldParam.substring(0, fieldParam.length() - 1);
    }

    public void setListener(TelmeTorListener listener) {
        this.listener = listener;
    }

    public void removeNullParams(List<Symbol> symbols) {
        // Clearing the cache makes the next getResult rebuild from the new list.
        this.result = null;
        this.symbols = symbols;
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String str) {
        try {
            JSONObject json = new JSONObject(str);
            // The time is stored before the l array is read, so a response that has z but no valid
            // l still advances the time while being reported as a parse failure.
            this.time = json.getString("z");
            getResult().updateFromJson(getSymbolCatalog(), json.getJSONArray("l"), false, withDetails, getLabelData().getLabels());
            this.listener.onResult(responseInfo, getResult());
        } catch (JSONException exception) {
            LogFacade.logThrowableWithMessage("TelmeTorRequest", "", exception);
            fail(ErrorCode.FAIL_PARSE, 0, "", "", responseInfo.getLastModified());
        }
    }

    @Override
    protected RequestParameters getRequestParameters() {
        String symbolParam = buildSymbolParam();
        String fieldParam = buildFieldParam();

        if (StringUtils.isEmpty(symbolParam) || StringUtils.isEmpty(fieldParam)) {
            // Thrown when the symbol list is null or empty, or when a result is loaded and no
            // extra fields were added.
            throw new IllegalArgumentException("Sembol listesi ve/veya field listesi boş olamaz");
        }

        RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
        builder.addParameter("stcs", symbolParam);
        builder.addParameter("time", time);
        builder.addParameter("fields", fieldParam);
        return builder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    protected void prepare(UploadSnapshot uploadSnapshot) {
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String str) {
        // The raw response text goes to the listener unparsed.
        this.listener.onText(responseInfo, str);
    }

    @Override
    public String getName() {
        return "TelmeTorRequest";
    }

    /**
     * Extras are kept in a set, so adding the same name twice sends it only once.
     */
    public TelmeTorRequest addField(String field) {
        extraFields.add(field);
        return this;
    }
}
