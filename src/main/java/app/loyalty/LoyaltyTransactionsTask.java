package app.loyalty;

import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;

import java.util.List;

import app.api2.ApiClient;
import app.api3.CustomerApi;
import config.ApiConfig;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * One page of the customer's loyalty transactions: as the source it requests the page
 * (ApiResponseCallback parses it and shows the presenter's list), as the consumer it puts the page
 * into the presenter's transactions (page 1 replaces them) and regroups them by date.
 */
public final class LoyaltyTransactionsTask implements SingleOnSubscribe, Consumer {
    public final LoyaltyPresenterImpl presenter;
    public final int page;

    public LoyaltyTransactionsTask(LoyaltyPresenterImpl presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        ApiClient client = ApiClient.getAddressClient();
        String customerId = androidx.compose.ui.platform.h_2.d();
        client.enqueue(((CustomerApi) client.service).getLoyaltyTransactions(ApiConfig.instance.getHeaders(), customerId, page), new ApiResponseCallback(2, presenter, emitter));
    }

    @Override
    public void accept(Object result) {
        List<LoyaltyTransaction> pageItems = (List<LoyaltyTransaction>) result;
        if (page <= 1) {
            presenter.transactions.clear();
        }
        presenter.transactions.addAll(pageItems);
        presenter.hasMorePages = pageItems.size() >= 10;
        presenter.firstPage = page <= 1;
        presenter.groupTransactionsByDate();
    }
}
