/*
 * Adds to a view's saved state a map from string keys to Bundles, so that it can be parceled and
 * restored. The size, the key array and the Bundle array are written in turn after the super
 * state, and the parcel constructor reads them back in that same order.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.IndexedMap;

import customview.SavedStateBase;

import widget.SavedStateCreator;

public final class ExtendableSavedState extends SavedStateBase {

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator(14);

  public final IndexedMap states;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states = new IndexedMap(0);
  }

  /**
   * This assumes the layout that writeToParcel produces: an int count, then that many strings,
   * then that many Bundles. If the two sides disagree, the arrays come out misaligned or the reads
   * fail.
   */
  public ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    int size = source.readInt();
    String[] keys = new String[size];
    source.readStringArray(keys);
    Bundle[] values = new Bundle[size];
    source.readTypedArray(values, Bundle.CREATOR);
    states = new IndexedMap(size);
    for (int i = 0; i < size; i++) {
      // Keys and values are paired by index, so the key at position i gets back the Bundle written
      // at position i.
      states.put(keys[i], values[i]);
    }
  }

  @Override
  public final String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + states
        + "}";
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(superState, flags);
    int size = states.size;
    dest.writeInt(size);
    // These parallel arrays keep the map's index order, which is what lets the reading constructor
    // pair each key with its Bundle again.
    String[] keys = new String[size];
    Bundle[] values = new Bundle[size];
    for (int i = 0; i < size; i++) {
      keys[i] = (String) states.keyAt(i);
      values[i] = (Bundle) states.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(values, 0 /* parcelableFlags */);
  }
}
