package com.ixravel.ratings.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.jasmisbahrain.android.R;

import java.util.ArrayList;

import app.cart.AppSessionStore;
import app.main.menu.ActivityMessage;
import app.ratings.RatingFeedbackClickListener;

/**
 * Sheet that asks the customer to rate a finished order, one star bar per feedback topic. Submit
 * sends the ratings as the order's feedback; close records the order as asked.
 */
public class RatingsBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /** The main screen and the id of the order being rated. */
    public ActivityMessage callback;
    /** The topics to rate; each holder writes its stars back into its topic. */
    public final ArrayList<Rating> ratings = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ratings_bottom_sheet, container, false);
        ((TextView) view.findViewById(R.id.ratings_title)).setText(AppSessionStore.getInstance().translateWithDefault("rate_your_order", "Rate your order"));
        RecyclerView list = view.findViewById(R.id.ratings_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RatingViewHolder>() {
            @Override
            public RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RatingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating, parent, false), RatingsBottomSheetDialogFragment.this);
            }

            @Override
            public void onBindViewHolder(RatingViewHolder holder, int position) {
                holder.bind(ratings.get(position));
            }

            @Override
            public int getItemCount() {
                return ratings.size();
            }
        });
        MaterialButton submit = view.findViewById(R.id.ratings_submit);
        submit.setText(AppSessionStore.getInstance().translateWithDefault("submit", "Submit"));
        submit.setOnClickListener(new RatingFeedbackClickListener(this, 1));
        view.findViewById(R.id.ratings_close).setOnClickListener(new RatingFeedbackClickListener(this, 0));
        return view;
    }
}
