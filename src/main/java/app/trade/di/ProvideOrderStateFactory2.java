/*
 * Supplies the FormCheckRunnable from OrderModule.createOrderState(), rejecting a null result with
 * a NullPointerException.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOrderStateFactory2 implements Factory<FormCheckRunnable> {
    private final OrderModule module;

    public ProvideOrderStateFactory2(OrderModule module) {
        this.module = module;
    }

    @Override
    public FormCheckRunnable get() {
        return provideOrderState(module);
    }

    /**
     * Each call reaches FormCheckRunnable.create() through the module, so whether callers share
     * one runnable depends on how often get() is invoked.
     */
    public static FormCheckRunnable provideOrderState(OrderModule instance) {
        FormCheckRunnable state = Preconditions.checkNotNull(instance.createOrderState(), "Cannot return null from a non-@Nullable @Provides method");
        return state;
    }
}
