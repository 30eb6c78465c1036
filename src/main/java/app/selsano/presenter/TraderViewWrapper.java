/*
 * Carries a SelsaNoView into the presenter factory; a null view is accepted here and rejected
 * later by TraderViewModule.
 */
package app.selsano.presenter;

public class TraderViewWrapper {

    private SelsaNoView view;

    private TraderViewWrapper(SelsaNoView view) {
        this.view = view;
    }

    public static TraderViewWrapper wrap(SelsaNoView view) {
        return new TraderViewWrapper(view);
    }

    public SelsaNoView getView() {
        return view;
    }
}
