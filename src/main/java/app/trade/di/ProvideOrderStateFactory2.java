package app.trade.di;

import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Provides a new FormCheckRunnable from the OrderModule and rejects a null result.
 */
public final class ProvideOrderStateFactory2 implements Factory<FormCheckRunnable> {
    public static FormCheckRunnable provideOrderState(OrderModule instance) {
        FormCheckRunnable state = Preconditions.checkNotNull(instance.createOrderState(), "Cannot return null from a non-@Nullable @Provides method");
        return state;
    }
}
