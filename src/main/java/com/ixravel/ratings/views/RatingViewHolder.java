package com.ixravel.ratings.views;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.Rating;
import com.jasmisbahrain.android.R;

import app.ratings.RatingChangeListener;

/** One feedback topic with its star bar; the stars the user sets go back into the topic. */
public class RatingViewHolder extends RecyclerView.ViewHolder {
    public final RatingsBottomSheetDialogFragment ratingsList;
    private final TextView topic;
    private final RatingBar ratingBar;

    public RatingViewHolder(View itemView, RatingsBottomSheetDialogFragment ratingsList) {
        super(itemView);
        this.ratingsList = ratingsList;
        this.topic = itemView.findViewById(R.id.rating_topic);
        this.ratingBar = itemView.findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    public void bind(Rating rating) {
        topic.setText(rating.getAttributes().getName());
        ratingBar.setRating(rating.getAttributes().getRating());
    }
}
