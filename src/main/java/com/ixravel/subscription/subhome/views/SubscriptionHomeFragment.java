package com.ixravel.subscription.subhome.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder;
import com.jasmisbahrain.android.R;

import java.util.ArrayList;

import app.cart.AppSessionStore;
import app.subscription.SubscriptionHomePresenter;
import subscription.listeners.SubscriptionHomeAction;
import ui.BaseAppFragment;
import ui.callbacks.ListCallbacks;

/**
 * The subscription home: the plans to subscribe to, with a filter. Choosing a plan opens its first
 * step (PreMadeStep1Activity). The blocker covers the list until the plans arrive.
 */
public class SubscriptionHomeFragment extends BaseAppFragment implements ListCallbacks {
    public SubscriptionHomePresenter presenter;
    public final ArrayList plans = new ArrayList();
    private PlansAdapter adapter;
    private View blockerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription_home, container, false);
        AppSessionStore store = AppSessionStore.getInstance();
        ((TextView) view.findViewById(R.id.sub_home_title)).setText(store.translateWithDefault("subscriptions", "Subscriptions"));
        TextView filter = view.findViewById(R.id.sub_home_filter);
        filter.setText(store.translateWithDefault("filter", "Filter"));
        filter.setOnClickListener(new SubscriptionHomeAction(this, 1));
        blockerView = view.findViewById(R.id.sub_home_blocker);
        blockerView.setOnClickListener(new SubscriptionHomeAction(this, 0));
        RecyclerView list = view.findViewById(R.id.sub_home_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PlansAdapter(this);
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        presenter = new SubscriptionHomePresenter(this);
        presenter.loadPlans();
    }

    /** Taps on the blocker stay there while the plans load. */
    public void blocker() {
    }

    public void filter() {
        new FilterOptionsDialogFragment().show(getChildFragmentManager(), FilterOptionsDialogFragment.class.getName());
    }

    @Override
    public void setStores(ArrayList stores) {
        plans.clear();
        plans.addAll(stores);
        adapter.notifyDataSetChanged();
        blockerView.setVisibility(View.GONE);
    }

    @Override
    public void onSelected(Integer position) {
        if (position != null && getActivity() != null) {
            startActivity(new Intent(getActivity(), PreMadeStep1Activity.class));
        }
    }

    @Override
    public void clear() {
        plans.clear();
        adapter.notifyDataSetChanged();
    }

    /** The plans; its holders report a tap to listener.onSelected. */
    public static final class PlansAdapter extends RecyclerView.Adapter<SubHomeViewHolder> {
        public final SubscriptionHomeFragment listener;

        PlansAdapter(SubscriptionHomeFragment listener) {
            this.listener = listener;
        }

        @Override
        public SubHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubHomeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_home_plan, parent, false), this);
        }

        @Override
        public void onBindViewHolder(SubHomeViewHolder holder, int position) {
            holder.bind(AppSessionStore.getInstance().translateWithDefault("plan", "Plan") + " " + listener.plans.get(position), position);
        }

        @Override
        public int getItemCount() {
            return listener.plans.size();
        }
    }
}
