/*
 * RecyclerView adapter over a list of server entries that inflates item_switch_server rows into
 * ServerViewHolder. The item count comes from the list, and each position serves as both its own
 * stable id and its own view type. Each holder gets the adapter passed in at creation.
 */
package app.server;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog$Builder$$ExternalSyntheticThrowCCEIfNotNull0;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ServerSettingsBindingBase;

import com.jasmisbahrain.android.R;

import java.util.ArrayList;
import java.util.List;

import cart.ActivityFieldSetter;

import kotlin.jvm.internal.Intrinsics;

public final class ServerAdapter extends RecyclerView.Adapter {
    /**
     * This is the list that was passed in, not a copy, so outside changes show only after the
     * adapter is notified.
     */
    public final List servers;

    public ServerAdapter(ArrayList arrayList, ActivityFieldSetter activityFieldSetter) {
        this.servers = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.servers.size();
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // A distinct view type per position means a recycled holder is never handed to a different
        // position; each position inflates its own row.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ServerViewHolder serverViewHolder = (ServerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(serverViewHolder, "holder");
        // Marking the holder non-recyclable keeps it out of the recycled pool after it scrolls
        // away.
        serverViewHolder.setIsRecyclable(false);
        AlertDialog$Builder$$ExternalSyntheticThrowCCEIfNotNull0.m(this.servers.get(i));
        TextView titleText = serverViewHolder.binding.httpsLabel;
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches rows itself; the parent still
        // supplies the layout params.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_switch_server, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay\u2026          false\n        )");
        // The cast relies on the binding generated for item_switch_server extending
        // ServerSettingsBindingBase.
        return new ServerViewHolder(this, (ServerSettingsBindingBase) binding);
    }
}
