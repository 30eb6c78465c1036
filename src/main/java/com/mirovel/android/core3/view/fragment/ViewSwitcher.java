/*
 * Shows one adapter item at a time inside a FrameLayout. Its adapter must also be a
 * `PagerAdapter`, which lets it watch for data changes. `items` maps each position to the object
 * the adapter created for it. `lastUsedItems` keeps positions in the order they were shown. After
 * each switch, at most one old item is destroyed once more than `offscreenPageLimit + 1` positions
 * are queued. A data change remaps positions and drops removed items. Saved state holds the
 * current position and the adapter's state, and is kept aside until an adapter arrives if none is
 * set yet.
 */
package com.mirovel.android.core3.view.fragment;

import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.mirovel.android.core3.view.fragment.pager.PagerItemCallbacks;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

import java.util.LinkedList;
import java.util.Queue;

public class ViewSwitcher extends FrameLayout {

  private final static String TAG = "FragmentSwitchView";
  private PagerItemCallbacks adapter;
  private SparseArray<Object> items = new SparseArray<>();
  private Queue<Integer> lastUsedItems = new LinkedList<>();

  private int currentPosition;
  private int offscreenPageLimit;

  private ClassLoader restoredLoader;
  private Parcelable restoredState;
  private int restoredPosition;

  private boolean debuggable = false;

  protected ViewSwitcher() {
    super(null);
  }

  private void handleDataSetChanged() {

    if (debuggable) {
      Log.v(TAG, "Data Set Changed");
    }

    // Set to 1 when the item on screen was removed, so a replacement is shown after the scan.
    int currentItemChanged = 0;
    int itemsSize = items.size();

    if (itemsSize > 0) {
      SparseArray<Object> movedItems = new SparseArray<>();
      SparseIntArray movedPositions = new SparseIntArray();
      for (int i = 0; i < items.size(); i++) {
        int position = items.keyAt(i);
        Object object = items.valueAt(i);
        int newPosition = adapter.getItemPosition(object);
        // -1: position unchanged
        if (newPosition == -1) {
          continue;
        }

        // -2: item is no longer present
        if (newPosition == -2) {
          if (position == currentPosition) {
            // The current item was removed; hide it and select a new one below.
            adapter.hideItem(this, position, object);
            currentItemChanged = 1;
          }
          adapter.destroyItem(this, position, object);
          // Removing at i and stepping back makes the loop visit the entry that has moved into
          // slot i.
          items.removeAt(i);
          i--;
          // The queue's static type is Queue, so this removes the boxed position by value, not by
          // index.
          lastUsedItems.remove(position);
          continue;
        }

        if (newPosition != position) {
          if (position == currentPosition) {
            currentPosition = newPosition;
          }
          // Moved items are taken out now and put back after the loop, so a new key can't clash
          // with an entry that hasn't been scanned yet.
          items.removeAt(i);
          i--;
          movedItems.put(newPosition, object);
          movedPositions.put(position, newPosition);
        }
      }
      for (int i = 0; i < movedItems.size(); i++) {
        items.put(movedItems.keyAt(i), movedItems.valueAt(i));
      }
      // Rotates the queue through once, replacing each position with its new one and keeping the
      // order. For example, [2, 5] with 5 moved to 3 becomes [2, 3]. Unmoved entries default to
      // themselves.
      for (int i = lastUsedItems.size(); i > 0; i--) {
        Integer queued = lastUsedItems.poll();
        lastUsedItems.add(movedPositions.get(queued, queued));
      }
    }

    if (currentItemChanged == 1) {
      int newPos = -1;
      // `currentPosition` still holds the removed item's index. If that index is still in range,
      // the item now there is shown, otherwise position 0.
      if (currentPosition >= 0 && currentPosition < adapter.getCount()) {
        newPos = currentPosition;
      }

      // Set to -1 so `setCurrentItemInternal` doesn't return early when the target equals the old
      // index.
      currentPosition = -1;
      setCurrentItemInternal(newPos >= 0 ? newPos : 0);
    }

    adapter.finishUpdate(this);
  }

  public int getCurrentPosition() {
    return currentPosition;
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());

    // With an adapter already set, the state is applied now. Otherwise it waits for
    // `setAdapterInternal`.
    if (this.adapter != null) {
      this.adapter.restoreState(ss.adapterState, ss.classLoader);
      setCurrentItemInternal(ss.currentPosition);
    } else {
      restoredPosition = ss.currentPosition;
      restoredState = ss.adapterState;
      restoredLoader = ss.classLoader;
    }
  }

  @Override public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    SavedState ss = new SavedState(superState);
    ss.currentPosition = this.currentPosition;
    if (adapter != null) {
      ss.adapterState = adapter.saveState();
    }
    return ss;
  }

  public void setAdapter(PagerItemCallbacks adapter) {
    setAdapterInternal(adapter, 0);
  }

  public void setCurrentItem(int position) {
    // Requests for the current position or one outside the adapter's count are ignored.
    if (position != currentPosition
        && (position >= 0 && position < adapter.getCount())) {
      adapter.startUpdate(this);
      setCurrentItemInternal(position);
      adapter.finishUpdate(this);
    }
  }

  public void setDebuggable(boolean debuggable) {
    this.debuggable = debuggable;
  }

  public void setOffScreenPageLimit(int limit) {
    applyOffScreenPageLimit(limit, 0);
  }

  public void applyOffScreenPageLimit(int limit, int index) {
    if (limit <= 0) {
      limit = 0;
    }
    offscreenPageLimit = limit;
  }

  public void setAdapterInternal(PagerItemCallbacks adapter, int position) {
    if (debuggable) {
      Log.v(TAG, "setAdaptar. initialPosition: " + position);
    }
    // Before a new adapter is taken, every item of the old one is destroyed, with the visible one
    // hidden first.
    if (this.adapter != null && items.size() > 0) {
      this.adapter.startUpdate(this);

      for (int i = 0; i < items.size(); i++) {
        Object holder = items.valueAt(i);
        int pos = items.keyAt(i);

        if (pos == currentPosition) {
          this.adapter.hideItem(this, pos, holder);
        }
        this.adapter.destroyItem(this, pos, holder);
      }
      this.adapter.finishUpdate(this);
      items.clear();
    }

    if (lastUsedItems.size() > 0) {
      lastUsedItems.clear();
    }

    if (adapter != null) {
      // Only a `PagerAdapter` allows the observer registration below.
      if (!(adapter instanceof PagerAdapter)) {
        throw new IllegalArgumentException("SwitchPagerAdapter must extended from PagerAdapter");
      }
      this.adapter = adapter;
      ((PagerAdapter) adapter).registerDataSetObserver(new AdapterDataObserver());

      if (this.restoredState != null) {
        this.adapter.restoreState(restoredState, restoredLoader);
        // Reset to -1 so `setCurrentItem` treats the restored position as a change. An
        // out-of-range restored position is ignored there.
        currentPosition = -1;
        setCurrentItem(restoredPosition);
        this.restoredState = null;
        this.restoredLoader = null;
      } else {
        if (position < 0 || position >= this.adapter.getCount()) {
          position = 0;
        }
        currentPosition = -1;
        setCurrentItem(position);
      }
    } else {
      this.adapter = null;
    }
  }

  private void setCurrentItemInternal(int position) {
    if (debuggable) {
      Log.v(TAG, "SetCurrentItem ## Position:" + position + " - CurrentPosition: " + currentPosition
          + " - Size: " + adapter.getCount());
    }
    if (position == currentPosition || adapter == null) {
      return;
    }

    //hide
    Object lastActiveItem = items.get(currentPosition);
    adapter.hideItem(this, currentPosition, lastActiveItem);
    //show
    Object item = items.get(position);
    // Items are created only on first show, or again after `clearQueue` has dropped them.
    if (item == null) {
      item = adapter.instantiateItem(this, position);
      items.put(position, item);
    }

    adapter.showItem(this, position, item);

    currentPosition = position;
    adapter.setPrimaryItem(this, currentPosition, item);

    // Moves the position to the tail, so the head is always the least recently shown.
    lastUsedItems.remove(currentPosition);
    lastUsedItems.add(currentPosition);
    clearQueue();
  }

  private void clearQueue() {
    if (debuggable) {
      Log.v(TAG, "ClearQueue ## LastUsedItems: " + lastUsedItems.toString());
    }
    // Evicts at most one entry per call. For example, with a limit of 1, showing 0, 1 and 2 leaves
    // [0, 1, 2]. That is over 2, so 0 is destroyed and [1, 2] remains.
    if (lastUsedItems.size() > offscreenPageLimit + 1) {
      Integer itemPos = lastUsedItems.poll();
      if (itemPos != null && itemPos != currentPosition) {
        Object item = items.get(itemPos);
        // The key stays mapped to null. A later show finds null and asks the adapter to create the
        // item again.
        items.put(itemPos, null);
        adapter.destroyItem(this, itemPos, item);
      }
    }
  }

  private class AdapterDataObserver extends DataSetObserver {

    @Override public void onChanged() {
      ViewSwitcher.this.handleDataSetChanged();
    }

    @Override public void onInvalidated() {
      // An invalidated data set only triggers a redraw, not a remap.
      ViewSwitcher.this.invalidate();
    }
  }

  private static class SavedState extends androidx.customview.view.AbsSavedState {

    int currentPosition;
    Parcelable adapterState;
    ClassLoader classLoader;

    public static final Parcelable.Creator<SavedState> CREATOR =
        androidx.core.os.ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SavedState>() {

          @Override public SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new SavedState(in, loader);
          }

          @Override public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        });

    /**
     * Reads must follow the order of `writeToParcel`: the position, then the adapter state. The
     * class loader isn't written; it comes from the caller, or this class's loader when none is
     * given.
     */
    SavedState(Parcel in, ClassLoader loader) {
      super(in, loader);
      if (loader == null) {
        loader = getClass().getClassLoader();
      }
      currentPosition = in.readInt();
      adapterState = in.readParcelable(loader);
      classLoader = loader;
    }

    public SavedState(Parcelable superState) {
      super(superState);
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(currentPosition);
      out.writeParcelable(adapterState, flags);
    }

    @Override public String toString() {
      return "FragmentPager.SavedState{"
          + Integer.toHexString(System.identityHashCode(this))
          + " position="
          + currentPosition
          + "}";
    }
  }
}
