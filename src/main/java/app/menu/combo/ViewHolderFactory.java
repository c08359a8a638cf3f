/*
 * Creates a modifier view holder inside a given parent.
 */
package app.menu.combo;

import android.view.ViewGroup;

public interface ViewHolderFactory {
    ModifierBaseViewHolder createViewHolder(ViewGroup parent);
}
