/*
 * Holds the lifecycle owner, callback and optional symbol list that a controller is built from,
 * and creates a new TelmeTorRequest on each createRequest call. Values are stored as given, and
 * only the owner and request are null-checked later by the factories.
 */
package app.telmetor;

import com.mirovel.android.core.configuration.model.Symbol;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public class TelmeTorModule {
    private TelmeTorCallback callback;
    private LifecycleOwner lifecycleOwner;
  private List<Symbol> symbols;


  public TelmeTorModule(LifecycleOwner lifecycleOwner, TelmeTorCallback callback) {
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
    }

  public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
  }

    public TelmeTorCallback getCallback() {
        return callback;
  }

    public TelmeTorRequest createRequest() {
        return TelmeTorRequest.create();
    }

  /**
   * Null when the two-argument constructor was used; the controller passes it on to the request
   * unchanged.
   */
  public List<Symbol> getSymbols() {
    return symbols;
  }

  public TelmeTorModule(LifecycleOwner lifecycleOwner, TelmeTorCallback callback, List<Symbol> symbols) {
    this(lifecycleOwner, callback);
    this.symbols = symbols;
  }
}
