/*
 * Holds the callback and entity that one News3Presenter is built for, and creates the other
 * objects the presenter factory needs: options, the detail and list requests, and the entity
 * loader. The getters return the constructor values unchanged, null included. The create methods
 * make a new object, or obtain one from the request class's static create, on every call.
 */
package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityLoader;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;

import app.trade.config.SymbolCatalog;
import news3.request.News3DetailRequest;
import news3.request.News3ListRequest;

public class News3Module {
    private News3Callback callback;
    private News3Entity entity;

    public News3Module(News3Callback callback, News3Entity news) {
        this.callback = callback;
        this.entity = news;
    }

    public News3Options createOptions() {
        return new News3Options();
    }

    public News3Callback getCallback() {
        return callback;
    }

    public News3DetailRequest createLoader() {
        return News3DetailRequest.create();
    }

    public News3Entity getEntity() {
        return entity;
    }

    public News3ListRequest createStore() {
        return News3ListRequest.create();
    }

    /**
     * A new loader on each call, built around the given SymbolCatalog.
     */
    public News3EntityLoader createModel(SymbolCatalog mapper) {
        return new News3EntityLoader(mapper);
    }
}
