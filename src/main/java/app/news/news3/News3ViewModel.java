/*
 * Pages through a news list for a News3ViewModelListener using one shared list request.
 * loadInitial, refresh and loadPrevious each cancel the request, set its mode and execute it again
 * through the scheduler. Only loadInitial first resets the entity loader that serves as pagination
 * state. Results come back to dataListener, which forwards them to the listener inside runAsync,
 * split by HTTP status.
 */
package app.news.news3;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityLoader;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;

import androidx.lifecycle.LifecycleOwner;
import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import news3.request.News3ListListener;
import news3.request.News3ListMode;
import news3.request.News3ListRequest;

import java.util.List;

public class News3ViewModel extends AsyncBase {
    private News3ViewModelListener listener;
    private News3EntityLoader model;
    private News3ListRequest store;
    private RequestScheduler controller;
    private News3Options options;

    private News3ListListener dataListener = new News3ListListener() {
        @Override
        public void onResultLoaded(ResponseInfo info, News3ListMode mode, List<News3Entity> filterAsc, boolean hasReachedMax) {
            // Only a status of exactly 200 counts as a page; any other code, other 2xx codes
            // included, goes to showError with the same mode.
            if (info.getStatusCode() == 200) {
                runAsync(() -> {
                    listener.showPage(info, mode, filterAsc, hasReachedMax);
                });
            } else {
                runAsync(() -> {
                    listener.showError(info, mode);
                });
            }
        }

        // A request error reaches the listener as showItems with the snapshot and mode, not as
        // showError.
        @Override
        public void onRequestError(UploadSnapshot snapshot, News3ListMode mode) {
            runAsync(() -> {
                listener.showItems(snapshot, mode);
            });
        }
    };

    protected News3ViewModel(RequestScheduler controller,
                             News3ViewModelListener listener,
                             LifecycleOwner lifecycleOwner,
                             News3ListRequest store,
                             News3Options options,
                             News3EntityLoader model) {

        this.controller = controller;
        this.store = store;
        this.options = options;
        this.model = model;
        this.listener = listener;

        // The options and the entity loader are attached to the list request, and dataListener is
        // registered to receive its results.
        store.setOptions(options);

        this.store.setPagination(this.model);
        this.store.setListener(dataListener);
    }

    /**
     * Keeps the loader's current pagination state, unlike loadInitial.
     */
    public void refresh() {
        controller.cancelRequest(store);
        store.setMode(News3ListMode.REFRESH);
        controller.executeRequest(store);
    }

    public void loadInitial() {
        // Only this path calls model.reset(), so refresh and loadPrevious keep whatever paging
        // state the loader holds.
        model.reset();
        controller.cancelRequest(store);
        store.setMode(News3ListMode.INITIAL);
        controller.executeRequest(store);
    }

    public void loadPrevious() {
        controller.cancelRequest(store);
        store.setMode(News3ListMode.PREVIOUS);
        controller.executeRequest(store);
    }

    /**
     * Wires the view model through News3ViewModelFactory with the application's CoreModule and a
     * new News3ViewModelModule around the given owner and listener.
     */
    public static News3ViewModel create(LifecycleOwner lifecycleOwner, News3ViewModelListener listener) {
        News3ViewModelFactory.Builder builder = News3ViewModelFactory.builder();

        builder.setAppComponent(MirovelCore.getModule());
        builder.setModule(new News3ViewModelModule(lifecycleOwner, listener));

        News3ViewModelComponent component = builder.build();
        return component.create();
    }

    /**
     * The runAsync tasks in dataListener read this field when they run, so a result still queued
     * at the time of the swap goes to the new listener.
     */
    public void setListener(News3ViewModelListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the same options instance passed to store.setOptions in the constructor.
     */
    public News3Options getOptions() {
        return options;
    }
}
