/*
 * One click listener for the elvetro screen's controls, chosen by kind. Kind 0 opens the cars
 * dialog, 1 opens the makers dialog, and 2 checks the form and sends a new customer car request.
 * Any other value stores the car selected in the list in the session and leaves the screen through
 * the host activity. The form values come from fields that the maker and color dialog callbacks
 * set on the fragment.
 */
package app.elvetro;

import android.view.View;

import androidx.compose.ui.platform.h_2;
import androidx.fragment.app.FragmentActivity;

import app.api2.ApiClient;
import app.api3.CarApi;
import app.binding.ElvetroBinding;
import app.cart.AppSessionStore;
import app.cart.SessionStore;

import com.google.gson.JsonObject;
import com.ixravel.base.BaseActivity;
import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.elvetro.adapter.CarListAdapter;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import config.ApiConfig;

import formatting.PriceFormatter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import text.StringUtils;

public final class ElvetroClickHandler implements View.OnClickListener {

    public final ElvetroFragment fragment;
    public final int kind;

    public ElvetroClickHandler(ElvetroFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** @noinspection ExtractMethodRecommender*/
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> {
                // Fails fast when the handler was built with a null fragment; every branch repeats
                // this check.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showCarsDialog();
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showMakersDialog();
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The keyboard is hidden and the loading dialog is shown before validation; the
                // activity must be a BaseActivity or the cast throws.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    BaseActivity.hideKeyboard(baseActivity);
                    baseActivity.showLoadingDialog();
                }
                ElvetroBaseCallback presenter = fragment.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // The names are crossed: selectedMakerId holds the chosen color and selectedColor
                // holds the maker id, as ColorPickerCallback and CarMakerSelectCallback store
                // them.
                String color = fragment.selectedMakerId;
                String makerId = fragment.selectedColor;
                Integer makerIdNumber;
                // A non-numeric id gives null, and car-maker-id is then left out of the request;
                // for example "12" becomes 12 and "abc" becomes null.
                if (makerId != null) {
                    makerIdNumber = StringsKt.toIntOrNull(makerId);
                } else {
                    makerIdNumber = null;
                }
                String makerName = fragment.selectedMakerName;
                ElvetroBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String plateText = binding.plateNumberInput.getText().toString();

                // strip characters up to ' ' from both ends
                int end = plateText.length() - 1;
                int start = 0;
                boolean startFound = false;
                // start moves right past characters up to code 32, then end moves left the same
                // way. Example: "  AB 12 " ends with start 2 and end 6, giving "AB 12". Input that
                // is all blank, such as "   ", ends with start 3 and end 2 and gives "".
                while (start <= end) {
                    boolean blank = Intrinsics.compare(plateText.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!blank) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!blank) {
                        break;
                    }
                    end--;
                }
                String plateNumber = plateText.subSequence(start, end + 1).toString();

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // In ASCII digits, whatever digits the field shows. Every '+' is removed so the number compares with dial codes stripped the same
                // way, for example "+973..." against "+973" as "973".
                String mobile = PriceFormatter.normalizeForRequest(StringUtils.replace(StringUtils.trim(binding.mobileInput.getText().toString()).toString(), "+", ""));
                // The presenter must be an ElvetroHolder; its fragment field is the view that
                // receives error messages.
                ElvetroHolder elvetroPresenter = (ElvetroHolder) presenter;
                ArrayList<AllowedCountries> allowedCountries = AppSessionStore.getInstance().getSettings().getAllowedCountries();
                // If no dial code matches, countryIndex stays 0, so the first allowed country's
                // rules check the number. Otherwise the first match in list order wins.
                int countryIndex = 0;
                for (AllowedCountries countries : allowedCountries) {
                    if (mobile.startsWith(countries.getDialCode().replace("+", ""))) {
                        countryIndex = allowedCountries.indexOf(countries);
                        break;
                    }
                }
                // The empty check comes first, so a blank field shows the required message rather
                // than the invalid one.
                boolean empty = mobile.isEmpty();
                ElvetroExtendedCallback view = elvetroPresenter.fragment;
                if (empty) {
                    String message = AppSessionStore.getInstance().translateWithDefault("mobile_number_required", "Mobile number is required");
                    ((ElvetroFragment) view).showError(message);
                } else if (!PriceFormatter.isValidPhone(countryIndex, mobile)) {
                    String message = AppSessionStore.getInstance().translateWithDefault("mobile_number_invalid", "Invalid mobile number");
                    ((ElvetroFragment) view).showError(message);
                } else {
                    // The body is built only after both checks pass. color is always added, and
                    // Gson writes JSON null if it is null. The maker id, maker name and plate
                    // number are added only when present.
                    JsonObject object = new JsonObject();
                    object.addProperty("color", color);
                    if (makerIdNumber != null) {
                        object.addProperty("car-maker-id", makerIdNumber);
                    }
                    if (makerName != null) {
                        object.addProperty("car-maker-name", makerName);
                    }
                    if (!plateNumber.isEmpty()) {
                        object.addProperty("plate-number", plateNumber);
                    }
                    object.addProperty("mobile", mobile);
                    ApiClient client = ApiClient.getInstance();
                    String token = h_2.d();
                    // The server response goes to a CustomerCarCallback built on the same
                    // presenter.
                    CustomerCarCallback callback = new CustomerCarCallback(elvetroPresenter, 1);
                    client.enqueue(((CarApi) client.service).addCustomerCar(ApiConfig.instance.getValue(), token, object), callback);
                }
            }
            default -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Does nothing unless a user is logged in. Each car whose id equals the adapter's
                // selectedCarId is stored as the session's elvetro car before the exit handler
                // runs.
                if (SessionStore.getInstance().isLoggedIn()) {
                    ArrayList cars = fragment.cars;
                    int size = cars.size();
                    for (int index = 0; index < size; index++) {
                        String id = ((CustomerCar) cars.get(index)).id;
                        CarListAdapter carAdapter = fragment.carAdapter;
                        // Throws if the car adapter has not been created.
                        Intrinsics.checkNotNull(carAdapter);
                        if (Intrinsics.areEqual(id, carAdapter.selectedCarId)) {
                            AppSessionStore.getInstance().setElvetroCar((CustomerCar) cars.get(index));
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                // The host's type picks the exit variant: 0 for MainActivity, 1
                                // for NavigationActivity; any other host gets neither.
                                if (!(activity instanceof MainActivity)) {
                                    activity = null;
                                }
                                MainActivity mainActivity = (MainActivity) activity;
                                ElvetroExitHandler action = new ElvetroExitHandler(fragment, 0);
                                if (mainActivity != null) {
                                    action.invoke(mainActivity);
                                }
                            }
                            FragmentActivity currentActivity = fragment.getActivity();
                            if (currentActivity != null) {
                                if (!(currentActivity instanceof NavigationActivity)) {
                                    currentActivity = null;
                                }
                                NavigationActivity navigationActivity = (NavigationActivity) currentActivity;
                                ElvetroExitHandler action = new ElvetroExitHandler(fragment, 1);
                                if (navigationActivity != null) {
                                    action.invoke(navigationActivity);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
