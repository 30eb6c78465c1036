/*
 * Builds request URLs from a base and optional name/value pairs, rendering them on the first
 * toString call and caching the text. of() keeps the raw string with no style, so toString returns
 * it unchanged. restBuilder adds pairs as path segments, and getBuilder adds them as a query
 * string. Both builders URL-encode only the values, as UTF-8, and the two-argument factories
 * concatenate prefix and path with no separator handling.
 */
package app.http.request;

import com.mirovel.android.core.utilities.model.NameValue;

import app.logging.LogFacade;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestUrl {
    public static RequestUrl of(String baseUrlPrefix, String urlPath) {
        return RequestUrl.of(baseUrlPrefix + urlPath);
    }

    public static RequestUrlBuilder restBuilder(String baseUrlPrefix, String urlPath) {
        return RequestUrl.restBuilder(baseUrlPrefix + urlPath);
    }

    public static RequestUrlBuilder getBuilder(String baseUrlPrefix, String urlPath) {
        return RequestUrl.getBuilder(baseUrlPrefix + urlPath);
    }

    public enum UrlStyle {GET, REST}

    private final UrlStyle style;
    private final String baseUrl;
    private final List<NameValue> queryParams;
    /**
     * Holds the rendered URL; it is rebuilt while null or empty and otherwise returned as is.
     */
    private String cachedUrl;

    @Override
    public String toString() {
        if (cachedUrl == null || cachedUrl.length() == 0) {
            StringBuilder stringBuilder = new StringBuilder(baseUrl);

            // A null style, which comes from of(), skips all parameter handling.
            if (style != null) {

                try {

                    if (style == UrlStyle.REST) {
                        if (queryParams != null && queryParams.size() > 0) {


                            for (int i = 0; i < queryParams.size(); i++) {
                                // The first segment drops its leading slash when the base already
                                // ends in one. Example: base .../api/ with (id, 7) and (q, "a b")
                                // gives .../api/id/7/q/a+b.
                                if (!(i == 0 && baseUrl.substring(baseUrl.length() - 1).equals("/"))) {
                                    stringBuilder.append("/");
                                }
                                stringBuilder.append(queryParams.get(i).getName());
                                stringBuilder.append("/");
                                stringBuilder.append(
                                        URLEncoder.encode(queryParams.get(i).getValue(), "UTF-8")
                                );
                            }
                        }
                    } else {
                        for (int i = 0; i < queryParams.size(); i++) {
                            if (i == 0 && !(baseUrl.substring(baseUrl.length() - 1).equals("?"))) {
                                stringBuilder.append("?");
                            } else {
                                stringBuilder.append("&");
                            }

                            stringBuilder.append(queryParams.get(i).getName());
                            stringBuilder.append("=");
                            stringBuilder.append(URLEncoder.encode(queryParams.get(i).getValue(), "UTF-8"));

                        }
                    }

                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, the text built up to that point is what gets cached.
                    LogFacade.logThrowableWithMessage(RequestUrl.class.getSimpleName(), "", e);
                }
            }

            cachedUrl = stringBuilder.toString();
        }

        return this.cachedUrl;
    }


    private RequestUrl(String baseUrl, List<NameValue> queryParams, UrlStyle style) {
        this.baseUrl = baseUrl;

        if (this.baseUrl != null) {
            this.baseUrl.replace("//", "/").replace("??", "?").replace("?&", "?");
        }

        // The builder's own list is stored, not a copy, so pairs added to the builder before the
        // first toString still appear in the URL.
        this.queryParams = queryParams;
        this.style = style;
    }

    public static RequestUrl of(String rawUrl) {
        return new RequestUrl(rawUrl, null, null);
    }

    public static RequestUrlBuilder restBuilder(String rawUrl) {
        return new RequestUrlBuilder(rawUrl, UrlStyle.REST);
    }

    public static RequestUrlBuilder getBuilder(String rawUrl) {
        return new RequestUrlBuilder(rawUrl, UrlStyle.GET);
    }

    public static class RequestUrlBuilder {
        private String baseUrl;
        private List<NameValue> queryParams;
        private UrlStyle style;

        private RequestUrlBuilder(String baseUrl, UrlStyle style) {
            this.baseUrl = baseUrl;
            this.queryParams = new ArrayList<>();
            this.style = style;
        }

        /**
         * String.valueOf turns a null value into the text "null"; pairs keep insertion order, and
         * duplicates are all kept.
         */
        public RequestUrlBuilder addParameter(String key, Object object) {
            this.queryParams.add(NameValue.c(key, String.valueOf(object)));

            return this;
        }

        public RequestUrl build() {
            return new RequestUrl(baseUrl, queryParams, style);
        }

    }
}
