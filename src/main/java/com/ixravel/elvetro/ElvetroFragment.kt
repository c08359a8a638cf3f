/*
 * Lets the user pick one of their saved cars or add a new one by maker, color and plate number,
 * then bundles the navigation argument and pops the back stack. onCreate makes an ElvetroHolder
 * that serves as presenter and points back at this fragment. onCreateView binds every required
 * view into ElvetroBinding, and onViewCreated wires listeners, sets translated labels and enqueues
 * requests for colors, makers and, when logged in, the customer's cars. The callbacks report back
 * through onCarsLoaded, onCarAdded and onCarUpdated, which edit the shared cars list that
 * CarListAdapter reads directly, so each change ends with notifyDataSetChanged.
 */
package com.ixravel.elvetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.h_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.api2.ApiClient
import app.binding.ElvetroBinding
import config.AppConfig
import app.elvetro.CarMakerSelectCallback
import app.elvetro.ColorPickerCallback
import app.elvetro.ElvetroBaseCallback
import app.elvetro.ElvetroClickHandler
import app.elvetro.ElvetroExtendedCallback
import app.elvetro.ElvetroFragmentArgs
import app.elvetro.ElvetroHolder
import app.elvetro.ElvetroOptionsCallback
import app.elvetro.CustomerCarCallback
import app.elvetro.dialog.CarColorDialog
import app.elvetro.dialog.CarMakerDialog
import app.elvetro.dialog.DeleteCarDialog
import app.elvetro.ui.ElvetroView
import formatting.PriceFormatter
import logging.ErrorLogger
import config.ApiConfig
import app.api3.CarApi
import app.cart.AppSessionStore
import app.cart.SessionStore
import app.typeref.ViewFinder
import anim.AnimationResources
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.elvetro.adapter.CarListAdapter
import com.ixravel.elvetro.dialog.EditCarDialog
import app.elvetro.ElvetroEditToggler
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import ui.BaseAppFragment

class ElvetroFragment : BaseAppFragment(), ElvetroExtendedCallback, ElvetroView {
    /**
     * Assigned only in onCreateView, and only once every required view is found; because it is
     * lateinit, reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ElvetroBinding
    /**
     * The setter's JVM name is changed because a plain property setter would have the same JVM
     * signature as the setPresenter override below.
     */
    @set:JvmName("assignPresenter")
    lateinit var presenter: ElvetroBaseCallback
    /**
     * Holds a CarColorDialog, and showCarsDialog replaces it with a new instance each time it
     * shows the color list.
     */
    @JvmField
    var carListDialog: CarColorDialog? = null
    @JvmField
    var makerListDialog: CarMakerDialog? = null
    @JvmField
    var colorListDialog: DeleteCarDialog? = null
    @JvmField
    var editCarDialog: EditCarDialog? = null
    @JvmField
    var carAdapter: CarListAdapter? = null
    /**
     * The three selected* fields drive updateSubmitButton, and onCarAdded clears the maker id,
     * maker name and color after a successful add.
     */
    @JvmField
    var selectedMakerId: String? = null
    @JvmField
    var selectedMakerName: String? = null
    @JvmField
    var selectedColor: String? = null
    /**
     * Changed only by toggleSelectionMode.
     */
    @JvmField
    var selectionMode = false
    /**
     * Navigation-args delegate; openNextScreen reads its elvetro value.
     */
    val viewModel: ElvetroFragmentArgs by navArgs()
    /**
     * This same list instance is handed to the adapter in setupViews and is never reassigned, so
     * in-place edits are what the adapter displays.
     */
    @JvmField
    val cars: ArrayList<CustomerCar> = ArrayList<CustomerCar>()

    /**
     * Leaving selection mode is always allowed, but entering it is refused while cars is empty;
     * for example, with no cars and selectionMode false, the method returns with nothing changed.
     */
    fun toggleSelectionMode() {
        if (selectionMode) selectionMode = false else if (cars.isEmpty()) return else selectionMode =
            true
        // Entering selection mode hides the footer and car form, disables confirm and hides the
        // navigation on whichever host activity type is present.
        if (selectionMode) {
            binding.footer.setVisibility(android.view.View.GONE)
            binding.confirm.setEnabled(false)
            carAdapter!!.isSelectable = true
            binding.carLayout.setVisibility(android.view.View.GONE)
            AnimationResources.runIfNotNull(activity as? MainActivity) { mainActivity ->
                mainActivity?.showHideNavigation(false, true)
            }
            AnimationResources.runIfNotNull(activity as? NavigationActivity) { navigationActivity ->
                navigationActivity?.showHideNavigation(false, true)
            }
        } else {
            binding.footer.setVisibility(android.view.View.VISIBLE)
            carAdapter!!.isSelectable = false
            // Confirm is re-enabled only when the adapter holds a non-empty selectedCarId; with
            // selectedCarId "" it stays disabled from when selection mode was entered.
            if (carAdapter != null && carAdapter!!.selectedCarId != null && carAdapter!!.selectedCarId!!.length > 0) binding.confirm.setEnabled(
                true
            )
            binding.carLayout.setVisibility(android.view.View.VISIBLE)
            AnimationResources.runIfNotNull(activity as? MainActivity) { mainActivity ->
                mainActivity?.showHideNavigation(true, true)
            }
            AnimationResources.runIfNotNull(activity as? NavigationActivity) { navigationActivity ->
                navigationActivity?.showHideNavigation(true, true)
            }
        }
        // Redraws all rows so they pick up the new isSelectable value.
        if (carAdapter != null) carAdapter!!.notifyDataSetChanged()
    }

    /**
     * Acts only on a host that is a MainActivity or a NavigationActivity, passing 0 or 1
     * respectively to ElvetroEditToggler along with the show flag.
     */
    fun setNavigationVisible(show: Boolean) {
        if (activity != null) {
            AnimationResources.runIfNotNull(activity as? MainActivity) { mainActivity ->
                mainActivity?.showHideNavigation(show, true)
                mainActivity?.let { ElvetroEditToggler(show, this@ElvetroFragment, 0).invoke(it) }
            }
        }
        if (activity != null) {
            AnimationResources.runIfNotNull(activity as? NavigationActivity) { navigationActivity ->
                navigationActivity?.showHideNavigation(show, true)
                navigationActivity?.let { ElvetroEditToggler(show, this@ElvetroFragment, 1).invoke(it) }
            }
        }
    }

    /**
     * If the holder has no colors yet, shows the loading dialog and requests them with
     * ElvetroOptionsCallback (flag true, kind 0), unlike the prefetch in onViewCreated, which
     * passes false; otherwise opens CarColorDialog with the cached list.
     */
    fun showCarsDialog() {
        try {
            if ((presenter as ElvetroHolder).colors.isEmpty()) {
                if (activity != null) (activity as BaseActivity).showLoadingDialog()
                val client = ApiClient.getInstance()
                client.enqueue(
                    (client.service as CarApi).getCarColors(ApiConfig.instance.getEndpoint()),
                    ElvetroOptionsCallback(presenter as ElvetroHolder, true, 0)
                )
            } else {
                val colors = (presenter as ElvetroHolder).colors
                carListDialog = CarColorDialog()
                carListDialog!!.colors = colors
                carListDialog!!.listener = ColorPickerCallback(this)
                carListDialog!!.isCancelable = true
                // The color dialog uses the child fragment manager, while the maker dialog uses
                // the activity's support fragment manager.
                if (carListDialog != null) carListDialog!!.show(
                    childFragmentManager,
                    CarColorDialog::class.java.toString()
                )
            }
        } catch (ex: Exception) {
            // Any exception, including a ClassCastException from the presenter or host activity
            // casts, is printed and not rethrown.
            ex.printStackTrace()
        }
    }

    /**
     * Mirrors showCarsDialog for makers with kind 1, but the makers list is read before the try
     * block, so a failed presenter cast there is not caught.
     */
    fun showMakersDialog() {
        val makers = (presenter as ElvetroHolder).makers
        try {
            if (makers.isEmpty()) {
                if (activity != null) (activity as BaseActivity).showLoadingDialog()
                val client = ApiClient.getInstance()
                client.enqueue(
                    (client.service as CarApi).getCarMakers(ApiConfig.instance.getEndpoint()),
                    ElvetroOptionsCallback(presenter as ElvetroHolder, true, 1)
                )
            } else {
                makerListDialog = CarMakerDialog()
                makerListDialog!!.makers = makers
                makerListDialog!!.listener = CarMakerSelectCallback(this)
                makerListDialog!!.isCancelable = true
                // The dialog is shown only while the fragment is attached to an activity.
                if (activity != null && makerListDialog != null) makerListDialog!!.show(
                    activity!!.getSupportFragmentManager(),
                    CarMakerDialog::class.java.toString()
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Replaces the list contents instead of the list itself, so the adapter keeps its reference;
     * the navigation is shown only when at least one car was loaded.
     */
    fun onCarsLoaded(carList: List<CustomerCar>) {
        if (activity != null) (activity as BaseActivity).dismissDialogs()
        cars.clear()
        cars.addAll(carList)
        setNavigationVisible(!cars.isEmpty())
        // The empty placeholder is visible exactly when the loaded list is empty.
        if (carList.isEmpty()) binding.empty.setVisibility(android.view.View.VISIBLE) else binding.empty.setVisibility(
            android.view.View.GONE
        )
        carAdapter!!.notifyDataSetChanged()
    }

    /**
     * Resets the add-car form to blank, then inserts the new car at index 0 so the newest car is
     * listed first.
     */
    fun onCarAdded(car: CustomerCar) {
        selectedMakerName = null
        selectedMakerId = null
        binding.empty.setVisibility(android.view.View.GONE)
        binding.carColorIcon.setVisibility(android.view.View.VISIBLE)
        binding.makerColorIcon.setVisibility(android.view.View.VISIBLE)
        binding.makerOtherText.setText("")
        binding.makerOtherText.setVisibility(android.view.View.GONE)
        binding.makerImage.setImageResource(android.R.color.transparent)
        binding.colorImageSelected.setImageResource(android.R.color.transparent)
        selectedColor = null
        binding.plateNumberText.setText("")
        binding.plateNumberText.clearFocus()
        // Maker id and color are now null, so this disables the ADD button until a new maker and
        // color or name are chosen.
        updateSubmitButton(this)
        if (activity != null) (activity as BaseActivity).dismissDialogs()
        cars.add(0, car)
        setNavigationVisible(!cars.isEmpty())
        carAdapter!!.notifyDataSetChanged()
    }

    /**
     * position must be a valid index in cars, or the assignment below throws
     * IndexOutOfBoundsException.
     */
    fun onCarUpdated(car: CustomerCar, position: Int) {
        if (activity != null) (activity as BaseActivity).dismissDialogs()
        // If the updated car is the one stored for elvetro (matched by id), the stored copy is
        // replaced so it doesn't go stale.
        val theCar: CustomerCar? = AppSessionStore.getInstance().getElvetroCar()
        if (theCar != null && theCar.id == car.id) {
            AppSessionStore.getInstance().setElvetroCar(car)
        }
        cars[position] = car
        carAdapter!!.notifyDataSetChanged()
    }

    /**
     * The holder gets its back-reference before it becomes presenter; setPresenter and the direct
     * assignment set the same field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = ElvetroHolder()
        holder.fragment = this
        setPresenter(holder)
        presenter = holder
    }

    /**
     * Inflates the layout and looks up each required view in turn inside run; on success the
     * function returns root from inside the block, while any failed lookup leaves the block with
     * missingId holding the id that failed.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.fragment_elvetro, container, false)
        // Every view below is required; the first missing one is reported by its resource name.
        var missingId = R.id.add_new_car
        run {
            val addNewCar = ViewFinder.findChildViewById(R.id.add_new_car, rootView) as MaterialButton?
                ?: return@run
            missingId = R.id.car_color
            // car_color, ll_fields, maker_color, phone_layout and plate_layout must exist, but
            // they are only checked and are not kept in the binding.
            if ((ViewFinder.findChildViewById(R.id.car_color, rootView) as FrameLayout?) == null) return@run
            missingId = R.id.car_color_constraint
            val carColorConstraint =
                ViewFinder.findChildViewById(R.id.car_color_constraint, rootView) as FloatingActionButton?
                    ?: return@run
            missingId = R.id.car_color_icon
            val carColorIcon = ViewFinder.findChildViewById(R.id.car_color_icon, rootView) as ImageView?
                ?: return@run
            missingId = R.id.car_color_label
            val carColorLabel = ViewFinder.findChildViewById(R.id.car_color_label, rootView) as TextView?
                ?: return@run
            missingId = R.id.car_layout
            val carLayout = ViewFinder.findChildViewById(R.id.car_layout, rootView) as CardView?
                ?: return@run
            missingId = R.id.car_maker_label
            val carMakerLabel = ViewFinder.findChildViewById(R.id.car_maker_label, rootView) as TextView?
                ?: return@run
            missingId = R.id.cars_list
            val carsList = ViewFinder.findChildViewById(R.id.cars_list, rootView) as RecyclerView?
                ?: return@run
            missingId = R.id.color_image_selected
            val colorImageSelected =
                ViewFinder.findChildViewById(R.id.color_image_selected, rootView) as CircleImageView?
                    ?: return@run
            missingId = R.id.confirm
            val confirm = ViewFinder.findChildViewById(R.id.confirm, rootView) as MaterialButton?
                ?: return@run
            missingId = R.id.empty
            val empty = ViewFinder.findChildViewById(R.id.empty, rootView) as LinearLayout?
                ?: return@run
            missingId = R.id.empty_car_text
            val emptyCarText =
                ViewFinder.findChildViewById(R.id.empty_car_text, rootView) as AppCompatTextView?
                    ?: return@run
            missingId = R.id.empty_car_text_desc
            val emptyCarTextDesc =
                ViewFinder.findChildViewById(R.id.empty_car_text_desc, rootView) as AppCompatTextView?
                    ?: return@run
            missingId = R.id.footer
            val footer = ViewFinder.findChildViewById(R.id.footer, rootView) as CardView?
                ?: return@run
            missingId = R.id.ll_fields
            if ((ViewFinder.findChildViewById(R.id.ll_fields, rootView) as LinearLayout?) == null) return@run
            // The layout's root view must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = rootView as ConstraintLayout
            missingId = R.id.maker_color
            if ((ViewFinder.findChildViewById(R.id.maker_color, rootView) as FrameLayout?) == null) return@run
            missingId = R.id.maker_color_constraint
            val makerColorConstraint =
                ViewFinder.findChildViewById(R.id.maker_color_constraint, rootView) as FloatingActionButton?
                    ?: return@run
            missingId = R.id.maker_color_icon
            val makerColorIcon = ViewFinder.findChildViewById(R.id.maker_color_icon, rootView) as ImageView?
                ?: return@run
            missingId = R.id.maker_image
            val makerImage = ViewFinder.findChildViewById(R.id.maker_image, rootView) as CircleImageView?
                ?: return@run
            missingId = R.id.maker_other_text
            val makerOtherText = ViewFinder.findChildViewById(R.id.maker_other_text, rootView) as TextView?
                ?: return@run
            missingId = R.id.phone_layout
            if ((ViewFinder.findChildViewById(R.id.phone_layout, rootView) as MaterialCardView?) == null) return@run
            missingId = R.id.phone_number_text
            val phoneNumberText = ViewFinder.findChildViewById(R.id.phone_number_text, rootView) as EditText?
                ?: return@run
            missingId = R.id.plate_layout
            if ((ViewFinder.findChildViewById(R.id.plate_layout, rootView) as MaterialCardView?) == null) return@run
            missingId = R.id.plate_number_text
            val plateNumberText = ViewFinder.findChildViewById(R.id.plate_number_text, rootView) as EditText?
                ?: return@run
            binding = ElvetroBinding(
                root, addNewCar, carColorConstraint, carColorIcon,
                carColorLabel, carLayout, carMakerLabel, carsList, colorImageSelected,
                confirm, empty, emptyCarText, emptyCarTextDesc, footer,
                makerColorConstraint, makerColorIcon, makerImage, makerOtherText, phoneNumberText,
                plateNumberText
            )
            return root
        }
        // Example: if the confirm button is absent, missingId is still R.id.confirm and the
        // message names that resource.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs setupViews and setupTranslations through the holder's fragment reference, which
     * onCreate set to this fragment, then prefetches colors and makers with the flag false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = (presenter as ElvetroHolder).fragment
        (fragment as ElvetroFragment).setupViews()
        fragment.setupTranslations()
        val colorsClient = ApiClient.getInstance()
        colorsClient.enqueue(
            (colorsClient.service as CarApi).getCarColors(ApiConfig.instance.getEndpoint()),
            ElvetroOptionsCallback(presenter as ElvetroHolder, false, 0)
        )
        val makersClient = ApiClient.getInstance()
        makersClient.enqueue(
            (makersClient.service as CarApi).getCarMakers(ApiConfig.instance.getEndpoint()),
            ElvetroOptionsCallback(presenter as ElvetroHolder, false, 1)
        )
        // The customer's cars are requested only for a logged-in session, behind a loading dialog,
        // with the result going to CustomerCarCallback with 0.
        if (SessionStore.getInstance().isLoggedIn()) {
            if (getActivity() != null) (getActivity() as BaseActivity).showLoadingDialog()
            val carsClient = ApiClient.getInstance()
            carsClient.enqueue(
                (carsClient.service as CarApi).getCustomerCars(
                    ApiConfig.instance.getEndpoint(),
                    h_2.d(),
                ),
                CustomerCarCallback(presenter as ElvetroHolder, 0)
            )
        }
    }

    override fun setPresenter(presenter: ElvetroBaseCallback) {
        this.presenter = presenter
    }

    /**
     * Forwarded only when the host is a BaseActivity; otherwise the event is dropped.
     */
    override fun logEvent(eventName: String?, params: java.util.HashMap<String, String>?, label: String?, value: Double) {
        (activity as? BaseActivity)?.logEvent(eventName, params, label, value)
    }

    /**
     * Forwarded only when the host is a BaseActivity, like logEvent.
     */
    override fun setCartExpiry() {
        (activity as? BaseActivity)?.setCartExpiry()
    }

    override fun setupFonts() {
        throw NullPointerException()
    }

    /**
     * Each text comes from translateWithDefault with an English fallback; the two button captions
     * and the empty-state title are uppercased in the device's default locale.
     */
    override fun setupTranslations() {
        binding.plateNumberText.setHint(
            AppSessionStore.getInstance()
                .translateWithDefault("plate_number", "Plate Number")
        )
        binding.phoneNumberText.setHint(
            AppSessionStore.getInstance()
                .translateWithDefault("mobile_number", "Mobile Number")
        )
        binding.carMakerLabel.setText(
            AppSessionStore.getInstance()
                .translateWithDefault("maker", "Maker")
        )
        binding.carColorLabel.setText(
            AppSessionStore.getInstance()
                .translateWithDefault("color", "Color")
        )
        binding.addNewCar.setText(
            AppSessionStore.getInstance().translateWithDefault(
                "add_this_as_a_new_car",
                "ADD THIS AS A NEW CAR"
            )
                .uppercase(Locale.getDefault())
        )
        binding.confirm.setText(
            AppSessionStore.getInstance().translateWithDefault("confirm_caps", "CONFIRM")
                .uppercase(Locale.getDefault())
        )
        binding.emptyCarText.setText(
            AppSessionStore.getInstance().translateWithDefault(
                "no_cars_registered_yet",
                "No cars registered yet"
            )
                .uppercase(Locale.getDefault())
        )
        binding.emptyCarTextDesc.setText(
            AppSessionStore.getInstance()
                .translateWithDefault("add_a_car_message", "Add a car by filling up the details of your vehicle above this message")
        )
    }

    /**
     * The adapter is built only once and kept in a field, so a recreated view reuses it, and the
     * car already stored in AppSessionStore starts out preselected; the click handlers use codes 0
     * to 3 for color, maker, add and confirm.
     */
    override fun setupViews() {
        binding.carColorConstraint.setOnClickListener(ElvetroClickHandler(this, 0))
        binding.makerColorConstraint.setOnClickListener(ElvetroClickHandler(this, 1))
        if (carAdapter == null) {
            val context = requireContext()
            val adapter = CarListAdapter()
            adapter.selectedCarId = ""
            adapter.cars = cars
            adapter.context = context
            adapter.listener = this
            carAdapter = adapter
            // The car already stored for elvetro starts out preselected.
            if (AppSessionStore.getInstance().getElvetroCar() != null) carAdapter?.selectedCarId =
                AppSessionStore.getInstance().getElvetroCar().id else carAdapter?.selectedCarId = ""
        }
        // Confirm starts enabled only when a elvetro car is already stored.
        binding.confirm.setEnabled(AppSessionStore.getInstance().getElvetroCar() != null)
        if (SessionStore.getInstance().isLoggedIn()) {
            val mobile: String
            mobile =
                if (AppConfig.getAppKey().equals("SeIvRR5T2CPchbfa", true)) AppSessionStore.getInstance().concept.dialingCode + SessionStore.getInstance()
                    .getCustomer().attributes.mobile
                    .substring(1) else SessionStore.getInstance()
                    .getCustomer().attributes.mobile
            // append adds to any text already in the field instead of replacing it.
            binding.phoneNumberText.append(PriceFormatter.format(mobile.replace("+", "")))
        }
        binding.addNewCar.setOnClickListener(ElvetroClickHandler(this, 2))
        // ADD waits for a car's maker and color (ColorPickerCallback, CarMakerSelectCallback)
        updateSubmitButton(this)
        binding.confirm.setOnClickListener(ElvetroClickHandler(this, 3))
        // Attached last, after the adapter has been created and its selection set.
        binding.carsList.adapter = carAdapter
    }

    /**
     * Does nothing when detached; otherwise any loading dialog is dismissed before the alert
     * appears with an empty title.
     */
    fun showError(error: String) {
        if (activity != null) {
            (activity as BaseActivity).dismissDialogs()
            (activity as BaseActivity).showAlertDialog("", error)
        }
    }

    companion object {
        @JvmStatic
        fun updateSubmitButton(fragment: ElvetroFragment) {
            fragment.binding.addNewCar.isEnabled = fragment.selectedMakerId != null &&
                (fragment.selectedColor != null || fragment.selectedMakerName != null)
        }

        @JvmStatic
        fun openNextScreen(fragment: ElvetroFragment) {
            // The elvetro value from the navigation arguments is passed on under the key
            // "elvetro".
            val args: Bundle = bundleOf("elvetro" to fragment.viewModel.elvetro)
            ErrorLogger.setResult(args, fragment)
            ViewFinder.findNavController(fragment).popBackStack()
        }
    }
}
