/*
 * Holds a request body as a finished string tagged with its BodyType. FormBuilder joins name=value
 * pairs with URL-encoded values, and JsonBuilder puts string pairs into a JSONObject. ofString and
 * ofJson wrap text or an existing object directly. The builders keep pairs in insertion order
 * until build() renders them once into the body.
 */
package app.http.request;

import com.mirovel.android.core.utilities.model.NameValue;

import app.logging.LogFacade;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParameters {
    private BodyType bodyType;
    private String body;

    protected RequestParameters(BodyType bodyType, String body) {
        this.bodyType = bodyType;
        this.body = body;
    }

    public static FormBuilder newFormBuilder() {
        return new FormBuilder();
    }

    public static JsonBuilder newJsonBuilder() {
        return new JsonBuilder();
    }

    /**
     * The text becomes the body verbatim, with no encoding.
     */
    public static RequestParameters ofString(String rawUrl) {
        return new RequestParameters(BodyType.STRING, rawUrl);
    }

    /**
     * The JSONObject is serialized at call time, so later changes to it are not reflected in the
     * body.
     */
    public static RequestParameters ofJson(JSONObject jsonBody) {
        return new RequestParameters(BodyType.JSON, jsonBody.toString());
    }

    public BodyType getBodyType() {
        return bodyType;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return this.body;
    }

    /**
     * Equality looks only at the body text, so a FORM and a STRING instance with identical text
     * compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RequestParameters) {
            return this.getBody().equals(((RequestParameters) obj).getBody());
        } else {
            return super.equals(obj);
        }
    }

    public static class FormBuilder {
        private List<NameValue> parameters = new ArrayList<>();

        private FormBuilder() {
        }

        /**
         * Values go through String.valueOf, so a null value is stored as the text "null".
         */
        public FormBuilder addParameter(String key, Object value) {
            this.parameters.add(NameValue.c(key, String.valueOf(value)));

            return this;
        }

        public RequestParameters build() {
            StringBuilder stringBuilder = new StringBuilder();

            // Example: pairs (q, "a b") and (n, 5) give q=a+b&n=5; names are appended unencoded,
            // and only values are URL-encoded as UTF-8.
            for (int i = 0; i < parameters.size(); i++) {
                try {
                    if (i != 0) {
                        stringBuilder.append("&");
                    }

                    stringBuilder.append(parameters.get(i).getName());
                    stringBuilder.append("=");
                    stringBuilder.append(
                            URLEncoder.encode(parameters.get(i).getValue(), "UTF-8")
                    );
                } catch (Exception e) {
                    // If encoding throws, the error is logged and the loop moves on, keeping
                    // whatever was already appended for that pair.
                    LogFacade.logThrowableWithMessage(RequestParameters.class.getSimpleName(), "", e);
                }
            }

            return new RequestParameters(BodyType.FORM, stringBuilder.toString());
        }
    }

    public static class JsonBuilder {
        private List<NameValue> parameters = new ArrayList<>();

        private JsonBuilder() {

        }

        public JsonBuilder addParameter(String key, String value) {
            this.parameters.add(NameValue.c(key, value));

            return this;
        }

        public RequestParameters build() {
            JSONObject jsonObject = new JSONObject();

            for (int i = 0; i < parameters.size(); i++) {
                try {
                    // A repeated name overwrites the earlier value, a null value leaves the name
                    // out, and a null name raises a JSONException that is logged before the loop
                    // continues.
                    jsonObject.put(parameters.get(i).getName(), parameters.get(i).getValue());
                } catch (JSONException e) {
                    LogFacade.logThrowableWithMessage(RequestParameters.class.getSimpleName(), "", e);
                }
            }

            return new RequestParameters(BodyType.JSON, jsonObject.toString());
        }

    }
}
