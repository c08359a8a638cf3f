/*
 * Groups typed references to one screen's views behind a single object: cards, labels, buttons,
 * row layouts, three lists, a scroll view, a pull-to-refresh layout and a Chronometer. The
 * constructor takes the views in exactly the field declaration order and copies each one into a
 * public final field of the same name. getRoot returns the ConstraintLayout given first. No view
 * is created or looked up here, so correctness rests entirely on the caller putting the right view
 * in each slot.
 */
package app.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Most slots share a type with other slots, so the compiler catches few misorderings. rootLayout,
 * scrollView, refreshLayout and timer are the only parameters whose type appears once.
 */
public final class DetailsBinding implements ViewBinding {
    /**
     * Set from the first constructor argument. getRoot is the only method that reads it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * bottomRow, footerRow, extraRow and headerRow are the four LinearLayout slots, and any of
     * them accepts the others' views.
     */
    public final LinearLayout bottomRow;
    /**
     * Most fields from here on are plain TextViews. Any TextView subclass, including the
     * Chronometer and the MaterialButtons below, is also accepted in these slots.
     */
    public final TextView actionText;
    public final TextView bottomTitle;
    /**
     * The first of eleven MaterialCardView fields. A card passed in the wrong one of those eleven
     * slots compiles without error.
     */
    public final MaterialCardView bottomCard;
    /**
     * cancelButton, extraButton, primaryButton, secondaryButton and refreshButton are all
     * MaterialButtons. MaterialButton is itself a TextView subclass, so a button would also fit
     * any TextView parameter.
     */
    public final MaterialButton cancelButton;
    public final MaterialButton extraButton;
    public final TextView bottomValue;
    public final MaterialCardView detailCard;
    public final TextView footerCaption;
    public final TextView bottomLabel;
    public final TextView detailNote;
    public final MaterialCardView listCard;
    public final TextView footerHint;
    public final TextView secondLabel;
    public final MaterialCardView secondCard;
    public final TextView secondTitle;
    public final TextView bottomLabel2;
    public final TextView footerText;
    public final MaterialButton primaryButton;
    public final TextView itemsTitle;
    public final MaterialButton secondaryButton;
    /**
     * extraList, listView and itemsList are the three RecyclerView slots and can be swapped
     * silently.
     */
    public final RecyclerView extraList;
    public final TextView refreshText;
    public final LinearLayout footerRow;
    public final TextView footerExtra;
    /**
     * The only NestedScrollView. Its distinct type means the compiler rejects any other view here.
     */
    public final NestedScrollView scrollView;
    public final RecyclerView listView;
    public final MaterialCardView timerCard;
    public final TextView footerValue;
    public final TextView footerLabel2;
    public final TextView headerSubtitle;
    public final TextView thirdValue;
    public final MaterialCardView statusCard;
    public final TextView headerTitle;
    public final TextView timerValue;
    public final TextView listSubtitle;
    public final MaterialCardView refreshCard;
    public final TextView secondValue;
    public final TextView listStatus;
    public final TextView thirdLabel;
    public final LinearLayout extraRow;
    public final MaterialButton refreshButton;
    public final RecyclerView itemsList;
    public final LinearLayout headerRow;
    public final MaterialCardView thirdCard;
    public final TextView infoTitle;
    public final TextView summaryTitle;
    public final TextView statusValue;
    /**
     * The only SwipeRefreshLayout slot, again protected by its unique type.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final TextView detailValue;
    public final MaterialCardView summaryCard;
    public final TextView footerNote;
    /**
     * Chronometer extends TextView, so this view would also be accepted by any TextView parameter.
     * Only this slot demands the Chronometer type, and timerValue is a separate plain TextView.
     */
    public final Chronometer timer;
    public final TextView detailLabel;
    public final TextView timerLabel;
    public final MaterialCardView infoCard;
    public final TextView cardTitle;
    public final TextView cardValue;
    public final TextView noteText;
    public final TextView hintText;
    public final TextView priceText;
    public final TextView totalText;
    public final MaterialCardView footerCard;

    /**
     * Parameters follow the field declarations one for one. No argument is validated, so a null is
     * stored as is and surfaces later as a NullPointerException wherever that field is used.
     */
    public DetailsBinding(ConstraintLayout rootLayout, LinearLayout bottomRow, TextView actionText, TextView bottomTitle, MaterialCardView bottomCard, MaterialButton cancelButton,
                          MaterialButton extraButton, TextView bottomValue, MaterialCardView detailCard, TextView footerCaption, TextView bottomLabel, TextView detailNote, MaterialCardView listCard,
                          TextView footerHint, TextView secondLabel, MaterialCardView secondCard, TextView secondTitle, TextView bottomLabel2, TextView footerText, MaterialButton primaryButton,
                          TextView itemsTitle, MaterialButton secondaryButton, RecyclerView extraList, TextView refreshText, LinearLayout footerRow, TextView footerExtra, NestedScrollView scrollView,
                          RecyclerView listView, MaterialCardView timerCard, TextView footerValue, TextView footerLabel2, TextView headerSubtitle, TextView thirdValue,
                          MaterialCardView statusCard, TextView headerTitle, TextView timerValue, TextView listSubtitle, MaterialCardView refreshCard,
                          TextView secondValue, TextView listStatus, TextView thirdLabel, LinearLayout extraRow, MaterialButton refreshButton,
                          RecyclerView itemsList, LinearLayout headerRow, MaterialCardView thirdCard, TextView infoTitle, TextView summaryTitle,
                          TextView statusValue, SwipeRefreshLayout refreshLayout, TextView detailValue, MaterialCardView summaryCard, TextView footerNote,
                          Chronometer timer, TextView detailLabel, TextView timerLabel, MaterialCardView infoCard, TextView cardTitle, TextView cardValue, TextView noteText,
                          TextView hintText, TextView priceText, TextView totalText, MaterialCardView footerCard) {
        this.rootLayout = rootLayout;
        this.bottomRow = bottomRow;
        this.actionText = actionText;
        this.bottomTitle = bottomTitle;
        this.bottomCard = bottomCard;
        this.cancelButton = cancelButton;
        this.extraButton = extraButton;
        this.bottomValue = bottomValue;
        this.detailCard = detailCard;
        this.footerCaption = footerCaption;
        this.bottomLabel = bottomLabel;
        this.detailNote = detailNote;
        this.listCard = listCard;
        this.footerHint = footerHint;
        this.secondLabel = secondLabel;
        this.secondCard = secondCard;
        this.secondTitle = secondTitle;
        this.bottomLabel2 = bottomLabel2;
        this.footerText = footerText;
        this.primaryButton = primaryButton;
        this.itemsTitle = itemsTitle;
        this.secondaryButton = secondaryButton;
        this.extraList = extraList;
        this.refreshText = refreshText;
        this.footerRow = footerRow;
        this.footerExtra = footerExtra;
        this.scrollView = scrollView;
        this.listView = listView;
        this.timerCard = timerCard;
        this.footerValue = footerValue;
        this.footerLabel2 = footerLabel2;
        this.headerSubtitle = headerSubtitle;
        this.thirdValue = thirdValue;
        this.statusCard = statusCard;
        this.headerTitle = headerTitle;
        this.timerValue = timerValue;
        this.listSubtitle = listSubtitle;
        this.refreshCard = refreshCard;
        this.secondValue = secondValue;
        this.listStatus = listStatus;
        this.thirdLabel = thirdLabel;
        this.extraRow = extraRow;
        this.refreshButton = refreshButton;
        this.itemsList = itemsList;
        this.headerRow = headerRow;
        this.thirdCard = thirdCard;
        this.infoTitle = infoTitle;
        this.summaryTitle = summaryTitle;
        this.statusValue = statusValue;
        this.refreshLayout = refreshLayout;
        this.detailValue = detailValue;
        this.summaryCard = summaryCard;
        this.footerNote = footerNote;
        this.timer = timer;
        this.detailLabel = detailLabel;
        this.timerLabel = timerLabel;
        this.infoCard = infoCard;
        this.cardTitle = cardTitle;
        this.cardValue = cardValue;
        this.noteText = noteText;
        this.hintText = hintText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.footerCard = footerCard;
    }

    /**
     * Returns the stored root unchanged on every call.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
