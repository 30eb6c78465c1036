/*
 * Loads translation labels through a LabelRequest and shows the outcome on an optional view. The
 * constructor registers a callback on the request, and stop hands the request to the dispatcher.
 * The view may be attached with setView at any time, since each callback checks it for null when
 * it runs.
 */
package e.a.a.a.y.label.di;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestScheduler;
import app.logging.AsyncBase;
import app.trade.config.LabelData;

public class LabelPresenter extends AsyncBase {
    private LabelView view;
    private LabelRequest request;
    private RequestScheduler dispatcher;
    private Labels labels;
    private LabelCallback callback;

    public LabelPresenter(RequestScheduler dispatcher, LabelRequest request, LabelData labelData) {
        this.callback = new LabelCallback() {
            @Override
            public void onError(ErrorCode errorType) {
                runAsync(() -> {
                    if (view != null) {
                        view.showError(errorType);
                    }
                });
            }

            @Override
            public void onSuccess(Labels labels) {
                // Labels are kept before the view step, so they are stored even when no view is
                // attached yet.
                LabelPresenter.this.labels = labels;
                runAsync(() -> {
                    if (view != null) {
                        view.showLabels();
                    }
                });
            }
        };

        this.dispatcher = dispatcher;
        this.request = request;
        this.request.setCallback(callback);

        labelData.getLabels();
    }

    public static LabelPresenter create() {
        LabelPresenterComponent.Builder builder = LabelPresenterComponent.builder();
        builder.appComponent(MirovelCore.getModule());
        builder.module(new LabelModule());
        return builder.build().get();
    }

    /**
     * A null view turns later results into no-ops on screen.
     */
    public void setView(LabelView view) {
        this.view = view;
    }

    public void stop() {
        this.dispatcher.executeRequest(this.request);
    }
}
