/*
 * Base for requests that keep their parsed result in an in-memory map and keep the raw body, with
 * its Last-Modified value, in persistent storage. When a parsed model is already in memory,
 * prepare delivers it and cancels the request. Otherwise the stored Last-Modified value goes out
 * as If-Modified-Since. A success stores the body when both values are present and then parses it.
 * A NOT_MODIFIED reply reparses the stored body. Subclasses supply the parsing, the cache key and
 * the callbacks.
 */
package com.mirovel.android.vakifbank.model.configuration;

import app.http.request.ErrorCode;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.ServiceBase;
import app.util.StringUtils;
import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public abstract class CachedRequest<T> extends ServiceBase {

    /**
     * Every lookup and write goes through cacheKey(), so a subclass must return the same key on
     * every call or the memory and disk entries will not line up.
     */
    private StringCacheStore cache;
    protected abstract T parse(String content) throws JSONException;
    protected abstract void onLoaded(T model);
    protected abstract void onCached(UploadSnapshot uploadSnapshot);
    protected abstract String cacheKey();
    protected abstract void handleFailure(ResponseInfo responseInfo);

    protected CachedRequest(StringCacheStore cache) {
        this.cache =  cache;
    }

    /**
     * Any parse failure, including runtime exceptions, goes to failParse, and nothing is cached
     * or loaded.
     */
    private void parseAndCache(String content) {
        try {
            T parse = parse(content);
            // The model is cached before onLoaded so later requests with this key finish in
            // prepare.
            cache.storeValue(cacheKey(), parse);
            onLoaded(parse);
        } catch (Exception e) {
            failParse(content);
        }
    }

    @Override
    protected final List<NameValue> getExtraHeaders() {
        List<NameValue> headers = new ArrayList<>();
        CachedContent cachedContent = cache.getCachedString(cacheKey());
        // Before anything is stored, the lookup gives the empty default entry, so the header is
        // sent with an empty value.
        headers.add(NameValue.of("If-Modified-Since", cachedContent.getLastModified()));
        return headers;
    }

    // An already parsed model in memory is delivered and the request is cancelled
    @Override
    protected final void prepare(UploadSnapshot uploadSnapshot) {
        T model = cache.getValue(cacheKey());
        if (model != null) {
            onCached(uploadSnapshot);
            onLoaded(model);
            cancel();
        }
    }

    // On "not modified" the stored response body is parsed instead
    @Override
    protected final void deliverFailure(ResponseInfo responseInfo, String content) {
        ErrorCode requestResult = responseInfo.getRequestResult();
        if (requestResult == ErrorCode.NOT_MODIFIED) {
            CachedContent cachedContent = cache.getCachedString(cacheKey());
            // A not-modified reply with no stored body has nothing to reparse, so it goes to
            // handleFailure like any other failure.
            if (StringUtils.isNotEmpty(cachedContent.getContent())) {
                parseAndCache(cachedContent.getContent());
            } else {
                handleFailure(responseInfo);
            }
        } else {
            handleFailure(responseInfo);
        }
    }

    @Override
    protected final void deliverSuccess(ResponseInfo responseInfo, String content) {
        String lastModified = responseInfo.getLastModified();
        // A response that lacks either value is still parsed but not stored, so any previously
        // stored entry for the key stays in place.
        if (StringUtils.isNotEmpty(lastModified) && StringUtils.isNotEmpty(content)) {
            cache.putCachedString(cacheKey(), lastModified, content);
        }
        parseAndCache(content);
    }

}
