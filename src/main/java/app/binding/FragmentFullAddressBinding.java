package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

/**
 * The full-address form's binding (layout fragment_full_address); AddressFormBinding binds it.
 */
public abstract class FragmentFullAddressBinding extends ViewDataBinding {
    public final MaterialButton addAddressButton;
    public final MaterialCardView neighborhoodCard;
    public final MaterialCardView blockCard;
    public final MaterialCardView buildingCard;
    public final MaterialCardView governorateCard;
    public final MaterialCardView floorNumberCard;
    public final MaterialCardView houseNumberCard;
    public final MaterialCardView streetCard;
    public final EditText etAddressLabel;
    public final EditText buildingNameInput;
    public final EditText floorNumberInput;
    public final EditText houseNumberInput;
    public final LinearLayout lnNewLabel;
    public final RecyclerView addressLabelList;
    public final Spinner neighborhoodSpinner;
    public final Spinner blockSpinner;
    public final Spinner governorateSpinner;
    public final Spinner streetSpinner;
    public final ToolbarBinding toolbar;
    public final TextView addLabelCapsText;
    public final TextView addLabelText;
    public final TextView areaLabel;
    public final TextView blockLabel;
    public final TextView buildingLabel;
    public final TextView cityLabel;
    public final TextView floorLabel;
    public final TextView houseNumberLabel;
    public final TextView saveNewAddressLabel;
    public final TextView streetLabel;

    protected FragmentFullAddressBinding(Object bindingComponent, View root, MaterialButton confirm,
            MaterialCardView cvArea, MaterialCardView cvBlock, MaterialCardView cvBuilding,
            MaterialCardView cvCity, MaterialCardView cvFloorNumber, MaterialCardView cvHouseNumber,
            MaterialCardView cvStreet, EditText etAddressLabel, EditText etBuilding,
            EditText etFloorNumber, EditText etHouseNumber, LinearLayout lnNewLabel,
            RecyclerView rvAddressLabel, Spinner srArea, Spinner srBlock, Spinner srCity,
            Spinner srStreet, ToolbarBinding toolbar, TextView tvAddLabel, TextView tvAddNewLabel,
            TextView tvAreaLabel, TextView tvBlockLabel, TextView tvBuildingLabel,
            TextView tvCityLabel, TextView tvFloorLabel, TextView tvHouseLabel,
            TextView tvSaveNewAddressLabel, TextView tvStreetLabel) {
        super(bindingComponent, root, 0);
        this.addAddressButton = confirm;
        this.neighborhoodCard = cvArea;
        this.blockCard = cvBlock;
        this.buildingCard = cvBuilding;
        this.governorateCard = cvCity;
        this.floorNumberCard = cvFloorNumber;
        this.houseNumberCard = cvHouseNumber;
        this.streetCard = cvStreet;
        this.etAddressLabel = etAddressLabel;
        this.buildingNameInput = etBuilding;
        this.floorNumberInput = etFloorNumber;
        this.houseNumberInput = etHouseNumber;
        this.lnNewLabel = lnNewLabel;
        this.addressLabelList = rvAddressLabel;
        this.neighborhoodSpinner = srArea;
        this.blockSpinner = srBlock;
        this.governorateSpinner = srCity;
        this.streetSpinner = srStreet;
        this.toolbar = toolbar;
        this.addLabelCapsText = tvAddLabel;
        this.addLabelText = tvAddNewLabel;
        this.areaLabel = tvAreaLabel;
        this.blockLabel = tvBlockLabel;
        this.buildingLabel = tvBuildingLabel;
        this.cityLabel = tvCityLabel;
        this.floorLabel = tvFloorLabel;
        this.houseNumberLabel = tvHouseLabel;
        this.saveNewAddressLabel = tvSaveNewAddressLabel;
        this.streetLabel = tvStreetLabel;
    }

    public static FragmentFullAddressBinding inflate(LayoutInflater inflater) {
        return new AddressFormBinding(null, inflater.inflate(R.layout.fragment_full_address, null, false));
    }
}
