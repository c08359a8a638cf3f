/*
 * Holds a menu item binding and picks which translation of a text to show for a given locale key.
 */
package app.list.holders;

import androidx.recyclerview.widget.RecyclerView;

import text.StringUtils;

import app.binding.MenuItemBindingBase;

import com.ixravel.solosdk.api.models.objects.Translated;

public final class LocalizedViewHolder extends RecyclerView.ViewHolder {
    public final MenuItemBindingBase binding;

    public LocalizedViewHolder(MenuItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * "en-us" gives the English text and "fr" gives the French text; every other key falls through
     * to the Arabic text.
     */
    public final String localize(String subtitleLocaleKey, Translated translated) {
        return StringUtils.equals(subtitleLocaleKey, "en-us", true) ? translated.getEnglish() :
                StringUtils.equals(subtitleLocaleKey, "fr", true) ? translated.getFrench() :
                        translated.getArabic();
    }
}
