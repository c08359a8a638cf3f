/*
 * Holds the binding of the row shown when there are no categories; its root must be a
 * LinearLayout, because the constructor casts it.
 */
package app.elvetro.menu;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiRootBinding2;

public final class ClosedMenuViewHolder extends RecyclerView.ViewHolder {
   public final MultiRootBinding2 binding;

   public ClosedMenuViewHolder(MultiRootBinding2 binding) {
      super((LinearLayout) binding.getRoot());
      this.binding = binding;
   }
}
