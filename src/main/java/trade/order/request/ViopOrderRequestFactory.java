package trade.order.request;

import com.mirovel.android.core.modulestrade.model.order.base.BaseViopOrderRequest;
import dagger.internal.Factory;

/**
 * Makes bare futures and options order requests with no collaborators set; callers must wire them
 * before use.
 */
public final class ViopOrderRequestFactory<T extends BaseViopOrderRequest> implements Factory<ViopOrderRequest<T>> {
  @Override
  public ViopOrderRequest<T> get() {
    return create();
  }

  public static <T extends BaseViopOrderRequest> ViopOrderRequest<T> create() {
    return new ViopOrderRequest<T>();
  }
}
