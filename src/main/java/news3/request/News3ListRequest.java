/*
 * Loads a page of news entities from the vertx server for the configured sources, tags and
 * language. getRequestParameters turns the options, the mode and the loader's known first or last
 * date into form parameters. On success, deliverSuccess collects the Set-Cookie values and has the
 * News3EntityLoader parse the JSON array body. Both outcomes then report the loader's items and
 * hasMore to the listener. Options and pagination must be set before the request runs, because
 * they are read without null checks.
 */
package news3.request;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;

import com.mirovel.android.core.modulesportal.news3.model.News3EntityLoader;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;

import okhttp3.Headers;

import org.json.JSONArray;

public class News3ListRequest extends ServiceBase {
    private News3ListListener listener;
    private News3Options options;
    private News3EntityLoader pagination;
    private News3ListMode mode;

    public static News3ListRequest create() {
        News3ListComponentImpl.News3ListComponentBuilder builder = News3ListComponentImpl.builder();
        builder.appComponent(MirovelCore.getModule());
        builder.apiModule(MirovelCore.getSessionManager());
        return builder.build().newRequest();
    }

    @Override
    protected RequestUrl getCachePolicy() {
        // The vertx base URL is used as given, with "news" appended directly and no separator
        // inserted.
        StringBuilder sb = new StringBuilder();
        sb.append(getServerUrls().getVertxUrl());
        sb.append("news");
        return RequestUrl.of(sb.toString());
    }

    public void setMode(News3ListMode news3ListMode) {
        this.mode = news3ListMode;
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String str) {
        News3ListListener news3ListListener = this.listener;
        if (news3ListListener != null) {
            // A failure still reports the loader's current items and hasMore, so the listener
            // receives the list as it stood before this request.
            news3ListListener.onResultLoaded(responseInfo, this.mode, this.pagination.getEntities().getItems(), this.pagination.hasMore());
        }
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String str) {
        // Any header or parse failure is logged and swallowed, and the listener below is still
        // called with whatever the loader holds.
        try {
            Headers responseHeaders = getResponseHeaders();
            String str2 = "";
            // joins all Set-Cookie header values into one cookie string
            if (responseHeaders != null && getResponseHeaders().values("Set-Cookie") != null) {
                // For example, values "a=1" and "b=2" give "a=1;b=2;", with each value followed by
                // a semicolon.
                for (String cookie : getResponseHeaders().values("Set-Cookie")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(str2);
                    sb.append(cookie);
                    sb.append(";");
                    str2 = sb.toString();
                }
            }
            // Before parsing, the loader is given the number of sources as its size divisor, for
            // example 3 for three sources.
            this.pagination.setSizeDivisor(this.options.getSources().size());
            this.pagination.parseEntities(new JSONArray(str), str2, this.mode);
        } catch (Exception e) {
            LogFacade.logStackTrace(e);
        }
        News3ListListener news3ListListener = this.listener;
        if (news3ListListener != null) {
            news3ListListener.onResultLoaded(responseInfo, this.mode, this.pagination.getEntities().getItems(), this.pagination.hasMore());
        }
    }

    @Override
    protected RequestParameters getRequestParameters() {
        // An empty source list is rejected before any parameter is built, so the request cannot go
        // out without sources.
        if (this.options.getSources().isEmpty()) {
            throw new IllegalArgumentException("Kaynak listesi boş olamaz");
        }
        RequestParameters.FormBuilder newFormBuilder = RequestParameters.newFormBuilder();
        newFormBuilder.addParameter("locale", this.options.getLanguage());
        newFormBuilder.addParameter("last", Integer.valueOf(this.options.getCount()));
        newFormBuilder.addParameter("tagOp", this.options.getTagOperator());
        // In REFRESH mode the gt bound is added only once the loader knows a positive first date.
        // A zero first date sends none, and so does a null mode.
        if (this.mode == News3ListMode.REFRESH && this.pagination.getFirstDateUnix() > 0) {
            newFormBuilder.addParameter("gt", Long.valueOf(this.options.getFirstDate(this.pagination.getFirstDateUnix())));
        }
        // PREVIOUS likewise adds an lt bound derived from the loader's last date, but only when
        // that date is positive.
        if (this.mode == News3ListMode.PREVIOUS && this.pagination.getLastDateUnix() > 0) {
            newFormBuilder.addParameter("lt", Long.valueOf(this.options.getLastDate(this.pagination.getLastDateUnix())));
        }
        if (this.options.getSources().size() > 0) {
            for (int i = 0; i < this.options.getSources().size(); i++) {
                // Each source is sent as its own repeated "source" parameter.
                newFormBuilder.addParameter("source", this.options.getSources().get(i));
            }
        }
        if (this.options.getRelatedStocks().size() > 0) {
            // at most the first 30 related stocks are sent as tags
            for (int i2 = 0; i2 < this.options.getRelatedStocks().size() && i2 < 30; i2++) {
                newFormBuilder.addParameter("tag", this.options.getRelatedStocks().get(i2));
            }
        }
        // Categories follow the stocks as more "tag" values, with no limit, so 40 stocks and 2
        // categories give 32 tags.
        if (this.options.getCategories().size() > 0) {
            for (int i3 = 0; i3 < this.options.getCategories().size(); i3++) {
                newFormBuilder.addParameter("tag", this.options.getCategories().get(i3));
            }
        }
        return newFormBuilder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER_VERTX;
    }

    public void setListener(News3ListListener news3ListListener) {
        this.listener = news3ListListener;
    }

    /**
     * options must be set before the request runs, since the URL parameters and the success path
     * read it without a null check.
     */
    public void setOptions(News3Options news3Options) {
        this.options = news3Options;
    }

    /**
     * The loader is both read for date bounds and filled by parsing, so one instance carries the
     * list state across successive requests.
     */
    public void setPagination(News3EntityLoader news3EntityLoader) {
        this.pagination = news3EntityLoader;
    }

    @Override
    protected void prepare(UploadSnapshot uploadSnapshot) {
        News3ListListener news3ListListener = this.listener;
        if (news3ListListener != null) {
            // The upload snapshot is passed to onRequestError together with the current mode, but
            // only when a listener is set.
            news3ListListener.onRequestError(uploadSnapshot, this.mode);
        }
    }

    @Override
    public String getName() {
        return "News3ListRequest";
    }
}
