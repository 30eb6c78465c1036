package e.a.a.a.y.label.di;

/*
Presenter module. Provides the request for the presenter.
 */
public class LabelModule {
    /**
     * Each call creates and injects a new LabelRequest.
     */
    public LabelRequest getRequest() {
        return LabelRequest.create();
    }
}
