/*
 * Provides three orderings, chosen by kind. Kind 0 orders LoyaltyTransaction objects by createdAt,
 * kind 1 orders the "MMMM dd, yyyy" labels built by LoyaltyPresenterImpl, and any other kind
 * chains selector functions. For the first two, target is the presenter, whose ascending flag sets
 * the direction; for the last, target is the selector array.
 */
package app.loyalty;

import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import formatting.PriceFormatter;

public final class TransactionComparator implements Comparator {
    public final int kind;
    public final Object target;

    public TransactionComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compareTo;
        switch (this.kind) {
            case 0:
                LoyaltyPresenterImpl loyaltyPresenterImpl = (LoyaltyPresenterImpl) this.target;
                LoyaltyTransaction loyaltyTransaction = (LoyaltyTransaction) obj;
                LoyaltyTransaction loyaltyTransaction2 = (LoyaltyTransaction) obj2;
                loyaltyPresenterImpl.getClass();
                try {
                    // createdAt is read as yyyy-MM-dd HH:mm:ss in UTC, with a fresh formatter for
                    // every comparison.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    Date parse = simpleDateFormat.parse(loyaltyTransaction.getCreatedAt());
                    Date parse2 = simpleDateFormat.parse(loyaltyTransaction2.getCreatedAt());
                    // When ascending is true the arguments are swapped, so newest comes first: a
                    // transaction created later compares as smaller and sorts ahead.
                    if (loyaltyPresenterImpl.ascending) {
                        compareTo = parse2.compareTo(parse);
                    } else {
                        compareTo = parse.compareTo(parse2);
                    }
                    return compareTo;
                } catch (ParseException e) {
                    // An unparseable timestamp makes the pair compare equal, so Collections.sort,
                    // which is stable, keeps their existing order.
                    e.printStackTrace();
                    return 0;
                }
            case 1:
                LoyaltyPresenterImpl loyaltyPresenterImpl2 = (LoyaltyPresenterImpl) this.target;
                String str = (String) obj;
                String str2 = (String) obj2;
                loyaltyPresenterImpl2.getClass();
                try {
                    // Uses the default locale, like the formatter that produced the labels in
                    // groupTransactionsByDate, so the month names parse back.
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
                    simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    Date parse3 = simpleDateFormat2.parse(str);
                    Date parse4 = simpleDateFormat2.parse(str2);
                    if (loyaltyPresenterImpl2.ascending) {
                        compareTo = parse4.compareTo(parse3);
                    } else {
                        compareTo = parse3.compareTo(parse4);
                    }
                    return compareTo;
                } catch (ParseException e2) {
                    e2.printStackTrace();
                    return 0;
                }
            default:
                // Compares by each selector in turn; the first non-equal result wins.
                Function1[] function1Arr = (Function1[]) this.target;
                Intrinsics.checkNotNullParameter(function1Arr, "$selectors");
                int result = 0;
                for (Function1 function1 : function1Arr) {
                    // Each selector maps both objects to a Comparable. With selectors for name and
                    // then amount, equal names fall through to comparing amounts; if every
                    // selector gives 0, or there are none, the result is 0.
                    int compared = PriceFormatter.compareValues((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (compared != 0) {
                        result = compared;
                        break;
                    }
                }
                return result;
        }
    }
}
