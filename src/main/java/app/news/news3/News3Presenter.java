/*
 * Runs a detail request for one News3Entity and reports the outcome to a News3Callback through
 * runAsync. load() attaches the entity to the detail request and runs it through the scheduler. If
 * the answer is forbidden before any cookie is known, a one-item list request runs instead. That
 * request copies the first returned entity's cookie onto the entity, sets cookieReceived and calls
 * load() again, and a later forbidden answer is then shown as an error. Both listeners share the
 * two requests, the entity and the cookieReceived flag.
 */
package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityLoader;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.trade.config.LabelData;
import news3.request.News3DetailListener;
import news3.request.News3DetailRequest;
import news3.request.News3ListListener;
import news3.request.News3ListMode;
import news3.request.News3ListRequest;

import java.util.List;

public class News3Presenter extends AsyncBase {
    private News3DetailRequest loader;
    private News3Callback callback;
    private News3Entity entity;
    private News3ListRequest store;
    private RequestScheduler controller;

    /**
     * Set to true once a list response supplies a cookie and never reset; after that a forbidden
     * answer is reported as an error instead of fetching a cookie again.
     */
    private boolean cookieReceived = false;

    /**
     * Receives the detail request's outcomes and passes each one to the callback inside runAsync.
     */
    private News3DetailListener viewListener = new News3DetailListener() {
        @Override
        public void onSuccess(UploadSnapshot snapshot) {
            runAsync(() -> {
                callback.showItems(snapshot);
            });
        }

        @Override
        public void onError(ResponseInfo info) {
            runAsync(() -> {
                callback.showError(info);
            });
        }

        @Override
        public void onErrorMessage(ResponseInfo info, String message) {
            runAsync(() -> {
                callback.showErrorMessage(info, message);
            });
        }

        @Override
        public void onForbidden(ResponseInfo info) {
            // without a cookie yet, run the list request to obtain one
            if (!cookieReceived) {
                // dataListener then stores the returned cookie on the entity and repeats load().
                controller.executeRequest(store);
            } else {
                runAsync(() -> {
                    callback.showError(info);
                });
            }
        }
    };

    /**
     * Handles the list request started from onForbidden to obtain a cookie.
     */
    private News3ListListener dataListener = new News3ListListener() {
        @Override
        public void onResultLoaded(ResponseInfo info, News3ListMode mode, List<News3Entity> filterAsc, boolean hasReachedMax) {
            // Only the first entity's cookie is used. An empty list leaves cookieReceived false
            // and reports the list response's info as an error, so a later forbidden answer would
            // fetch a cookie again.
            if (filterAsc.size() > 0) {
                String cookie = filterAsc.get(0).getCookie();
                entity.setCookie(cookie);
                // The flag is set before load(), so a forbidden answer to the retried request goes
                // to showError instead of starting another list request.
                cookieReceived = true;
                load();
            } else {
                runAsync(() -> {
                    callback.showError(info);
                });
            }
        }

        // The list request calls this from prepare, before it runs. A failure arrives in
        // onResultLoaded with no items, and the view gets the error there.
        @Override
        public void onRequestError(UploadSnapshot snapshot, News3ListMode mode) {

        }
    };

    protected News3Presenter(News3DetailRequest loader,
                             News3ListRequest store,
                             News3Entity news,
                             RequestScheduler controller,
                             News3Callback callback,
                             News3Options options,
                             News3EntityLoader loaderProcess,
                             LabelData response) {
        this.loader = loader;
        this.store = store;
        this.entity = news;
        this.controller = controller;
        this.callback = callback;

        // The detail request reports to viewListener; the list request is configured below and
        // reports to dataListener.
        loader.setListener(viewListener);
        // One item is enough because only the first entity's cookie is read.
        options.setCount(1);
        // Fixed sources value passed through to the list request.
        options.setSources("FRKS");

        store.setOptions(options);
        // The News3EntityLoader serves as the list request's pagination object.
        store.setPagination(loaderProcess);
        store.setListener(dataListener);
    }

    /**
     * Wires the presenter through News3PresenterFactory, using the application's CoreModule and a
     * new News3Module around the given callback and entity.
     */
    public static News3Presenter create(News3Callback callback, News3Entity news) {
        News3PresenterFactory.Builder builder = News3PresenterFactory.builder();

        builder.setAppComponent(MirovelCore.getModule());
        builder.setModule(new News3Module(callback, news));

        News3PresenterComponent component = builder.build();
        return component.create();
    }

    /**
     * The entity is set on the loader before every run, so the request carries the current entity,
     * including any cookie that dataListener stored.
     */
    public void load() {
        loader.setEntity(entity);
        // cancelRequest is called before executeRequest, so any earlier run of the same loader is
        // cancelled before it starts again.
        controller.cancelRequest(loader);
        controller.executeRequest(loader);
    }
}
