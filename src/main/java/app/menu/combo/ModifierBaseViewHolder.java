/*
 * Base holder that tags its item view with itself so the view leads back to the holder; subclasses
 * bind a payload.
 */
package app.menu.combo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ModifierBaseViewHolder extends RecyclerView.ViewHolder {
    public ModifierBaseViewHolder(View itemView) {
        super(itemView);
        itemView.setTag(this);
    }

    public abstract void bind(Object payload);
}
