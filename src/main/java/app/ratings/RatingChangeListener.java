/*
 * Writes changes the user makes on the rating bar back into the rating at the holder's adapter
 * position. Programmatic changes are ignored, and the value is truncated, so 3.5 stars stores 3.
 */
package app.ratings;

import android.widget.RatingBar;

import com.ixravel.ratings.views.RatingViewHolder;
import com.ixravel.solosdk.api.models.objects.Rating;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    private final RatingViewHolder holder;

    public RatingChangeListener(RatingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            RatingViewHolder vh = this.holder;
            vh.ratingsList.ratings.get(vh.getAdapterPosition()).getAttributes()
                    .setRating((int) rating);
        }
    }
}
