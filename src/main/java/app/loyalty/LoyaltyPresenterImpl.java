/*
 * Holds the loyalty screen's state and starts its requests. That state covers the transactions,
 * the date-grouped list items built from them, the tier list, the sort and paging flags, and a
 * CompositeDisposable for Rx subscriptions. Transaction pages load on the io scheduler through
 * LoyaltyTransactionsTask. Redemptions go straight through the API client to RedemptionCallback.
 * groupTransactionsByDate uses TransactionComparator for both of its sorts.
 */
package app.loyalty;

import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;
import com.ixravel.solosdk.api.models.requestbodies.PosPointsRedemptionBody;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.api2.ApiClient;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.api3.CustomerApi;
import app.listing.LoyaltyItem;
import app.listing.TextItem;
import config.ApiConfig;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class LoyaltyPresenterImpl implements LoyaltyView {
    public final CompositeDisposable adapter;
    /**
     * Read by TransactionComparator: when true, newer dates sort first, because the comparator
     * swaps its arguments.
     */
    public boolean ascending = true;
    /**
     * Holds TextItem date headers and LoyaltyItem rows, rebuilt from scratch by
     * groupTransactionsByDate.
     */
    public ArrayList items = new ArrayList<>();
    public ArrayList<LoyaltyTransaction> transactions = new ArrayList<>();
    public List<Tier> tiers = new ArrayList<>();
    public boolean hasMorePages = true;
    /** True while the history shows its first page (the redeem button is offered only then). */
    public boolean firstPage = true;
    public final LoyaltyPresenterView view;

    public LoyaltyPresenterImpl(LoyaltyPresenterView loyaltyPresenterView) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        this.adapter = compositeDisposable;
        this.view = loyaltyPresenterView;
        // The view receives its presenter during construction, so it can call back into this
        // object as soon as it exists.
        loyaltyPresenterView.setPresenter(this);
    }

    public final void loadTransactions(int i) {
        Scheduler scheduler = Schedulers.io();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // LoyaltyTransactionsTask serves as both the Single's source and its success consumer.
        // LoyaltyLoadCallback kind 0 records the subscription, and kind 1 shows the generic error.
        Single.create(new LoyaltyTransactionsTask(this, i)).subscribeOn(scheduler).doOnSubscribe(new LoyaltyLoadCallback(this, 0)).subscribe(new LoyaltyTransactionsTask(this, i), new LoyaltyLoadCallback(this, 1));
    }

    public final void redeemPoints(int i) {
        String str = androidx.compose.ui.platform.h_2.d();
        PosPointsRedemptionBody posPointsRedemptionBody = new PosPointsRedemptionBody(i);
        ApiClient addressClient = ApiClient.getAddressClient();
        RedemptionCallback redemptionCallback = new RedemptionCallback(this, 0);
        // The reply goes to RedemptionCallback kind 0, which passes the parsed redemption to the
        // view's showRedemption, or null on failure.
        addressClient.enqueue(((CustomerApi) addressClient.service).redeemPosPoints(ApiConfig.instance.getHeaders(), str, posPointsRedemptionBody), redemptionCallback);
    }

    // Rebuilds the list items: a date header followed by that date's transactions.
    public final void groupTransactionsByDate() {
        // Sorting by createdAt first means each date's rows keep that order, because rows are
        // appended as they are iterated.
        Collections.sort(this.transactions, new TransactionComparator(this, 0));
        this.items.clear();
        HashMap hashMap = new HashMap();
        Iterator<LoyaltyTransaction> it = this.transactions.iterator();
        while (it.hasNext()) {
            LoyaltyTransaction next = it.next();
            String date = next.getDetails().getDate();
            String str;
            try {
                // The yyyy-MM-dd prefix of the details date becomes a month-name label in the
                // default locale. SimpleDateFormat.parse ignores trailing text, so a time part
                // after the date is accepted, and a date that fails to parse is used as the label
                // unchanged.
                str = new SimpleDateFormat("MMMM dd, yyyy").format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
            } catch (ParseException unused) {
                str = date;
            }
            // A HashMap keeps no order, so the labels are sorted separately below.
            if (hashMap.containsKey(str)) {
                ((List) hashMap.get(str)).add(next);
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.add(next);
                hashMap.put(str, arrayList);
            }
        }
        ArrayList arrayList2 = new ArrayList(hashMap.keySet());
        // TransactionComparator kind 1 parses the labels back with the "MMMM dd, yyyy" pattern; a
        // label that fails to parse compares as 0.
        Collections.sort(arrayList2, new TransactionComparator(this, 1));
        // The LinkedHashMap keeps the sorted label order for the loop that emits items.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            String str3 = (String) it2.next();
            linkedHashMap.put(str3, (List) hashMap.get(str3));
        }
        for (String str4 : (Set<String>) linkedHashMap.keySet()) {
            TextItem textItem = new TextItem();
            textItem.text = str4;
            this.items.add(textItem);
            for (LoyaltyTransaction loyaltyTransaction : (List<LoyaltyTransaction>) linkedHashMap.get(str4)) {
                LoyaltyItem loyaltyItem = new LoyaltyItem();
                loyaltyItem.transaction = loyaltyTransaction;
                this.items.add(loyaltyItem);
            }
        }
    }
}
