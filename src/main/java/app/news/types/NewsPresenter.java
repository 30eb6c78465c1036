/*
 * Delivers the news type list held in a LabelData to a NewsTypesCallback.
 */
package app.news.types;

import app.mirovel.core.MirovelCore;
import app.logging.AsyncBase;
import app.trade.config.LabelData;

public class NewsPresenter extends AsyncBase {
    private NewsTypesCallback callback;
    private LabelData response;


    protected NewsPresenter(LabelData response, NewsTypesCallback callback) {
        this.response = response;
        this.callback = callback;
    }

    /**
     * Wires the presenter through NewsPresenterFactory with the application's CoreModule and the
     * callback wrapped in a CallbackHolder.
     */
    public static NewsPresenter create(NewsTypesCallback callback) {
        NewsPresenterFactory.Builder builder = NewsPresenterFactory.builder();
        builder.setAppComponent(MirovelCore.getModule());
        builder.setCallbackHolder(new CallbackHolder(callback));
        NewsPresenterComponent component = builder.build();
        return component.get();
    }

    public void refresh() {
        if (callback != null) {
            // Nothing is sent when the callback or the news type list is null. The list is read
            // again inside the runAsync task rather than captured here.
            if (response.getNewsTypeList() != null) {
                runAsync(() -> {
                    callback.showNewsTypes(response.getNewsTypeList().getNewsTypes());
                });
            }
        }
    }
}
