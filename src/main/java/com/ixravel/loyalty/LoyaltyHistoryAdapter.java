/*
 * Binds the presenter's loyalty list to a RecyclerView, reading rows straight from
 * LoyaltyPresenterImpl.items, so the presenter must be that class. Each row's getViewType picks
 * the layout: 0 is a date header showing a TextItem's text, and 1 is a transaction row built from
 * a LoyaltyItem. Transaction rows show a reformatted creation date, collected or redeemed points,
 * the amount in the session concept's currency and an optional expiry line. Views are inflated and
 * bound with ButterKnife in onCreateViewHolder. Each transaction holder gets this adapter's
 * context there before its fonts and translations are set.
 */
package com.ixravel.loyalty;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppSessionStore;
import formatting.PriceFormatter;
import app.listing.LoyaltyItem;
import app.listing.TextItem;
import app.loyalty.LoyaltyPresenterImpl;
import app.loyalty.LoyaltyView;
import views.ViewInflater;

import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class LoyaltyHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final LoyaltyView presenter;

    public LoyaltyHistoryAdapter(Context context, LoyaltyView presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                // The item at this position must be a LoyaltyItem, because getItemViewType
                // returned 1 for it.
                LoyaltyItem loyaltyItem = (LoyaltyItem) ((LoyaltyPresenterImpl) presenter).items.get(position);
                LoyaltyTransaction transaction = loyaltyItem.transaction;
                Concept selectedConcept = AppSessionStore.getInstance().getConcept();

                LoyaltyPointsViewHolder infoHolder = (LoyaltyPointsViewHolder) holder;

                String date = transaction.getCreatedAt();
                try {
                    // Dates arrive as yyyy-MM-dd HH:mm:ss; if parsing fails, the raw createdAt
                    // text is shown instead, still uppercased.
                    Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
                    date = new SimpleDateFormat("MMMM dd, yyyy").format(d);
                } catch (ParseException e) {
                }

                infoHolder.tvDate.setText(date.toUpperCase());

                // Grouping pattern with no fraction digits, so 12500 points print as 12,500.
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                // Only a type equal to collection, in any letter case, counts as earned; a null or
                // any other type is shown as redeemed in red.
                if (transaction.getType() != null && transaction.getType().equalsIgnoreCase("collection")) {
                    infoHolder.tvPoints.setText(AppSessionStore.getInstance().translateWithDefault("collected_points", "Collected (x) pts").replace("(x)", decimalFormat.format(transaction.getPoints())));
                    infoHolder.tvPoints.setTextColor(infoHolder.context.getResources().getColor(R.color.loyalty_green));

                } else {
                    infoHolder.tvPoints.setText(AppSessionStore.getInstance().translateWithDefault("redeemed_label", "(x) pts redeemed").replace("(x)", decimalFormat.format(transaction.getPoints())));
                    infoHolder.tvPoints.setTextColor(infoHolder.context.getResources().getColor(R.color.loyalty_red));
                }

                if (transaction.getDetails() != null && transaction.getDetails().getAmount() != null) {

                    // The amount uses the same integer pattern, so any fraction is rounded away;
                    // the currency symbol goes through translate.
                    infoHolder.tvSarValue.setText(PriceFormatter.formatDigits(decimalFormat.format(transaction.getDetails().getAmount()) + " " + AppSessionStore.getInstance().translate(selectedConcept.getCurrencySymbol())));

                } else {

                    // Without an amount a zero is shown, padded to the concept's decimal places: 2
                    // places gives the pattern #,##0.00 and the text 0.00.
                    Concept concept = AppSessionStore.getInstance().getConcept();
                    DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.getDefault(Locale.Category.DISPLAY));
                    String format;
                    if (concept.getDecimalPlaces() > 0)
                        format = "#,##0." + StringsKt.repeat("0", concept.getDecimalPlaces());
                    else
                        format = "#";

                    DecimalFormat decimalFormat1 = new DecimalFormat(format, decimalFormatSymbols);

                    String data = decimalFormat1.format(0.00);

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(PriceFormatter.formatDigits(data));
                    spannableStringBuilder.append(" ");
                    AppSessionStore session = AppSessionStore.getInstance();
                    // The lowercased symbol is the translation key, with the symbol itself as the
                    // default text.
                    String key = concept.getCurrencySymbol().toLowerCase(Locale.ROOT);
                    spannableStringBuilder.append(session.translateWithDefault(key, concept.getCurrencySymbol()));

                    infoHolder.tvSarValue.setText(new SpannedString(spannableStringBuilder));
                }

                try {
                    // A null or empty expiry hides the line; any exception while building it is
                    // printed, and the row keeps its other fields.
                    if (transaction.getExpiresAt() == null || transaction.getExpiresAt().isEmpty()) {
                        infoHolder.tvExpiresAt.setVisibility(View.GONE);
                    } else {

                        infoHolder.tvExpiresAt.setVisibility(View.VISIBLE);
                        String expiresAt = transaction.getExpiresAt();
                        try {
                            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(expiresAt);
                            // Same input format as the creation date, but written without a comma
                            // and not uppercased; text that fails to parse is shown as it came.
                            expiresAt = new SimpleDateFormat("MMMM dd yyyy").format(d);
                        } catch (ParseException e) {
                        }
                        infoHolder.tvExpiresAt.setText(AppSessionStore.getInstance().translate("expire_date") + " " + expiresAt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 0:
                TextItem textItem = (TextItem) ((LoyaltyPresenterImpl) presenter).items.get(position);

                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                dateViewHolder.tvDate.setText(textItem.text);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every item in the presenter's list must be a ListItem, whose view type routes both
        // binding and creation.
        return ((app.listing.ListItem) ((LoyaltyPresenterImpl) presenter).items.get(position)).getViewType();
    }

    @Override
    public int getItemCount() {
        return ((LoyaltyPresenterImpl) presenter).items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {

            case 0:
                // Type 0 rows only need tvDate, which onBindViewHolder fills from the TextItem.
                View view = ViewInflater.inflate(parent, R.layout.item_date, parent, false);
                DateViewHolder dateViewHolder = new DateViewHolder(view);
                ButterKnife.bind(dateViewHolder, view);
                return dateViewHolder;
            case 1:
                View infoView = ViewInflater.inflate(parent, R.layout.item_loyalty_history, parent, false);
                LoyaltyPointsViewHolder infoHolder = new LoyaltyPointsViewHolder(infoView);
                ButterKnife.bind(infoHolder, infoView);
                // The context is set before setupFonts and setupTranslations, and onBindViewHolder
                // later reads it for the points colour.
                infoHolder.context = context;
                infoHolder.setupFonts();
                infoHolder.setupTranslations();
                return infoHolder;
            default:
                return null;

        }
    }

}
