/*
 * Holds the lifecycle owner and the listener that one News3ViewModel is built for, and creates the
 * other objects the view model needs: options, the list request and the entity loader. The getters
 * return the constructor values as given, null included.
 */
package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3EntityLoader;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;

import androidx.lifecycle.LifecycleOwner;
import app.trade.config.SymbolCatalog;
import news3.request.News3ListRequest;

public class News3ViewModelModule {
    private LifecycleOwner lifecycleOwner;
    private News3ViewModelListener listener;

    public News3ViewModelModule(LifecycleOwner lifecycleOwner, News3ViewModelListener listener) {
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
    }

    /**
     * A new loader on each call, built around the given SymbolCatalog.
     */
    public News3EntityLoader createModel(SymbolCatalog mapper) {
        return new News3EntityLoader(mapper);
    }

    public News3ViewModelListener getListener() {
        return listener;
    }

    public News3Options createOptions() {
        return new News3Options();
    }

    public News3ListRequest createStore() {
        return News3ListRequest.create();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }
}
