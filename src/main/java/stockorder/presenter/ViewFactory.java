/*
 * Dagger factory that returns the view held by DailyOrderModule; every get yields that same
 * instance.
 */
package stockorder.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<DailyOrderView> {
    private final DailyOrderModule module;

    public ViewFactory(DailyOrderModule dailyOrderModule) {
        this.module = dailyOrderModule;
    }

    public static DailyOrderView provideView(DailyOrderModule dailyOrderModule) {
        DailyOrderView view = dailyOrderModule.getView();
        // A module built with a null view fails here with a NullPointerException.
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return (DailyOrderView) view;
    }

    @Override
    public DailyOrderView get() {
        return provideView(module);
    }
}
