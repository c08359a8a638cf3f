/*
 * Row holder that keeps the row's data binding and, when it is created, attaches a UrlTextWatcher
 * to the URL input, passing it the owning adapter.
 */
package app.server;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ServerSettingsBindingBase;

import app.watcher.UrlTextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final ServerSettingsBindingBase binding;

    public ServerViewHolder(ServerAdapter serverAdapter, ServerSettingsBindingBase serverSettingsBindingBase) {
        super(serverSettingsBindingBase.getRoot());
        this.binding = serverSettingsBindingBase;
        TextView textView = serverSettingsBindingBase.urlInput;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.teCustomUrl");
        // The watcher is added once in the constructor rather than on each bind, so every holder
        // carries exactly one watcher.
        textView.addTextChangedListener(new UrlTextWatcher(serverAdapter, 3));
    }
}
