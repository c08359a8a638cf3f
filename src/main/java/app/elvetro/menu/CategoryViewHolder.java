/*
 * Holds one category row's binding; the constructor casts the binding root to LinearLayout, so any
 * other root type throws ClassCastException.
 */
package app.elvetro.menu;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiRootBinding2;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
   public final MultiRootBinding2 binding;

   public CategoryViewHolder(MultiRootBinding2 binding) {
      super((LinearLayout) binding.getRoot());
      this.binding = binding;
   }
}
