/*
 * Contract for receiving a list of stores, reporting a selected position and clearing the list.
 */
package ui.callbacks;

import java.util.ArrayList;

public interface ListCallbacks {
  void setStores(ArrayList stores);
  void onSelected(Integer position);
  void clear();
}
