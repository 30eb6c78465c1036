/*
 * Supplies the ViopOrdersView that ViopOrdersModule was constructed with, so every presenter built
 * through the module talks to that same view. A null view is rejected.
 */
package stockorder.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<ViopOrdersView> {
    private final ViopOrdersModule module;

    public ProvideViewFactory(ViopOrdersModule module) {
        this.module = module;
    }

    @Override
    public ViopOrdersView get() {
        return provideView(module);
    }

    public static ViopOrdersView provideView(ViopOrdersModule viopOrdersModule) {
        ViopOrdersView view = viopOrdersModule.getView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
