/*
 * Base for signal requests sent to the server URL returned by getVertxUrl. It fixes the URL stem,
 * the form parameters and the request type. Subclasses supply the path suffix and any extra
 * parameters through two abstract hooks.
 */
package signals;

import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.logging.ServiceBase;
import java.util.HashSet;
import java.util.Set;

public abstract class SignalRequest extends ServiceBase {

    private Set<String> fields = new HashSet<>();

    // Comma-separated list of the requested fields, or "" when there are none.
    private String joinedFields() {
        String result = "";
        if (fields != null) {
            StringBuilder builder = new StringBuilder();
            // HashSet order is unspecified. Fields {a, b} build "a,b," and the trailing comma is
            // cut to give "a,b" or "b,a".
            for (String field : fields) {
                builder.append(field);
                builder.append(",");
            }
            String join = builder.toString();
            if (!join.isEmpty()) {
                join = join.substring(0, join.length() - 1);
            }
            result = join;
        }
        return result;
    }

    @Override
    protected final RequestUrl getCachePolicy() {
        String pathSuffix = getPathSuffix();
        // Appends "signals" directly to the server URL, then adds "/" and the suffix only when the
        // subclass returns one.
        return RequestUrl.of(getServerUrls().getVertxUrl() + "signals" + (pathSuffix == null ? "" : ("/" + pathSuffix)));
    }

    @Override
    protected final RequestParameters getRequestParameters() {
        RequestParameters.FormBuilder params = RequestParameters.newFormBuilder();

        if (!joinedFields().isEmpty()) {
            params.addParameter("fields", joinedFields());
        }

        // Subclass parameters go onto the same builder, after the optional fields parameter.
        addParameters(params);

        return params.build();
    }

    @Override
    protected final RequestType getRequestType() {
        return RequestType.MOBILE_SERVER_VERTX;
    }

    protected abstract String getPathSuffix();

    protected abstract void addParameters(RequestParameters.FormBuilder params);
}
