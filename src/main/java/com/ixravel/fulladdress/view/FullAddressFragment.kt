/*
 * Shows a full-screen dialog where the user builds a delivery address by picking a city, area,
 * block and street in cascading spinners, typing building, floor and house number, and choosing a
 * label. A FullAddressPresenter is created in onCreate and started once the view exists; it holds
 * the selected city, area, block, street and label, which the fragment reads back when validating
 * and saving. The show*Spinner contract methods receive each level's list, put a prompt entry with
 * empty ids at index 0, and move the highlighted card border down the cascade. resetAdapters
 * clears the levels below a changed choice, and setButtonState enables saving only for a complete
 * selection. addressBuilder turns the selections and inputs into a CreateCustomerAddressBody,
 * which onSaveClick hands to onAction.
 */
package com.ixravel.fulladdress.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.lifecycleScope

import app.binding.FragmentFullAddressBinding

import com.google.android.material.card.MaterialCardView
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.fulladdress.FullAddressContract
import com.ixravel.fulladdress.FullAddressPresenter
import com.ixravel.fulladdress.adapter.AddressLabelAdapter
import com.ixravel.fulladdress.adapter.BlockArrayAdapter
import com.ixravel.fulladdress.adapter.GovernorateArrayAdapter
import com.ixravel.fulladdress.adapter.NeighborhoodArrayAdapter
import com.ixravel.fulladdress.adapter.StreetArrayAdapter
import com.ixravel.fulladdress.model.AddressLabel
import com.ixravel.fulladdress.model.AddressLabelType
import com.ixravel.solosdk.api.models.objects.address.Block
import com.ixravel.solosdk.api.models.objects.address.BlockAttributes
import com.ixravel.solosdk.api.models.objects.address.Governorate
import com.ixravel.solosdk.api.models.objects.address.GovernorateAttributes
import com.ixravel.solosdk.api.models.objects.address.Neighborhood
import com.ixravel.solosdk.api.models.objects.address.NeighborhoodAttributes
import com.ixravel.solosdk.api.models.objects.address.Street
import com.ixravel.solosdk.api.models.objects.address.StreetAttributes
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody

import ui.DialogHostFragment

import app.cart.AppSessionStore
import app.cart.SessionStore

import app.view.hide
import app.view.show

import kotlinx.coroutines.launch

/**
 * Implements FullAddressContract.View as a dialog fragment. isFromAccount and onAction are set
 * only through newInstance, and all selection state it checks lives in fullAddressPresenter rather
 * than in the views.
 */
@Suppress("TooManyFunctions")
class FullAddressFragment : DialogHostFragment(),
    FullAddressContract.View {

    /**
     * Characters the filter strips from typed or pasted text. The backslash only escapes the
     * dollar sign, so it is kept as a literal character and not read as a string template.
     */
    private val blockCharacterSet = ".,~#^|\$%&*!"
    /**
     * Returning null keeps the inserted text. When any inserted character appears in
     * blockCharacterSet, only those characters are dropped, so typing "#" or pasting "&*" inserts
     * nothing and pasting "a#" inserts "a".
     */
    private val filter = InputFilter { source, start, end, _, _, _ ->
        if (source != null && source.any { blockCharacterSet.contains(it) }) {
            return@InputFilter source.subSequence(start, end).filterNot { blockCharacterSet.contains(it) }
        }
        return@InputFilter null
    }

    /**
     * The adapters are nullable because each is built only inside context?.let in its setup
     * method. Later updates call them with ?., so they do nothing if setup ran without a context.
     */
    private var governoratesSpinnerAdapter: GovernorateArrayAdapter? = null
    private var neighborhoodAdapter: NeighborhoodArrayAdapter? = null
    private var blocksArrayAdapter: BlockArrayAdapter? = null
    private var streetsArrayAdapter: StreetArrayAdapter? = null
    private var isFromAccount: Boolean = false
    private lateinit var binding: FragmentFullAddressBinding
    /**
     * Assigned in onCreate and replaceable through setPresenter. Being lateinit, reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    internal lateinit var fullAddressPresenter: FullAddressContract.Presenter
    /**
     * Receives the finished address from onSaveClick. When it is null a successful save still
     * dismisses the dialog, but the address is passed to no one.
     */
    internal var onAction: OnAction? = null

    /**
     * A null argument is ignored, so the presenter created in onCreate stays in place.
     */
    override fun setPresenter(fullAddressPresenter: FullAddressContract.Presenter?) {
        if (fullAddressPresenter != null) {
            this.fullAddressPresenter = fullAddressPresenter
        }
    }

    /**
     * Callback the host implements to receive the address body once the label check in
     * addressBuilder passes.
     */
    interface OnAction {
        fun onConfirm(address: CreateCustomerAddressBody)
    }

    companion object {
        /** Shows a message the presenter reported from a background callback. */
        @JvmStatic
        fun showMessage(fragment: FullAddressFragment, message: String) {
            fragment.showError(message)
        }

        /**
         * Sets the flag and the callback directly on the new instance's fields, not through a
         * fragment arguments Bundle.
         */
        fun newInstance(isFromAccountPage: Boolean, onAction: OnAction): FullAddressFragment {
            val fragment = FullAddressFragment()
            fragment.isFromAccount = isFromAccountPage
            fragment.onAction = onAction
            return fragment
        }
    }

    /**
     * Contract hook that has no behavior in this dialog; the same holds for setCartExpiry and
     * setupFonts.
     */
    override fun logEvent(eventName: String?, params: HashMap<String, String>?, label: String?, value: Double) {

    }

    override fun setCartExpiry() {
    }

    /**
     * The presenter is built here, before any view exists, so it is ready when onViewCreated calls
     * start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullAddressPresenter =
            FullAddressPresenter(this)
    }

    /**
     * Routes the back key to this fragment's onDismiss instead of the default Dialog cancel. The
     * dialog!! relies on the fragment's dialog being set while it is showing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                onDismiss(dialog!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFullAddressBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs the base dismissal first, then assembles a 300 ms scale and fade-out set. The 0.5
     * relative-to-self pivots make the scale shrink toward the view's centre, and fillBefore and
     * fillAfter keep the first and last frames applied. The fade carries a
     * DismissAnimationListener built with the dialog and this fragment.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val animationSet = AnimationSet(true)
        val scale = ScaleAnimation(
            1f,
            0f,
            1f,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scale.duration = 300
        scale.fillBefore = true
        scale.fillAfter = true
        animationSet.addAnimation(scale)

        val fadeOutAnimation = AlphaAnimation(1f, 0f)
        fadeOutAnimation.duration = 300
        fadeOutAnimation.fillBefore = true
        fadeOutAnimation.fillAfter = true
        animationSet.addAnimation(fadeOutAnimation)

        fadeOutAnimation.setAnimationListener(DismissAnimationListener(dialog, this))
    }

    /**
     * Exposes the base DialogFragment onDismiss to other code, since a super call can only be made
     * from inside this subclass.
     */
    internal fun superOnDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog

        // ensure there is a dialog..this may not always be true
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT

            // Stretches the window to fill the screen and clears its background, so only the
            // layout's own views are drawn.
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val typedValue = TypedValue()

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the status bar, and the
            // statusBarColor assignment below only takes effect when it is set.
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // typedValue is never resolved against a theme attribute, so its data keeps the
            // default 0, which as a colour is fully transparent.
            dialog.window!!.statusBarColor = typedValue.data
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // start runs after onCreateView has inflated binding, so any view setup it triggers finds
        // binding ready.
        fullAddressPresenter.start()
    }

    override fun setupFonts() {

    }

    /**
     * Each text falls back to its English default when the session has no translation for the key.
     */
    override fun setupTranslations() {
        val session = AppSessionStore.instance

        binding.toolbar.titleView.text = session.translateWithDefault("add_new_address_caps", "ADD NEW ADDRESS")
        binding.toolbar.backButton.text = session.translateWithDefault("back", "Back")
        binding.cityLabel.text = session.translateWithDefault("city_label", "City")
        binding.areaLabel.text = session.translateWithDefault("area_label", "Area")
        binding.blockLabel.text = session.translateWithDefault("block_label", "Block")
        binding.streetLabel.text = session.translateWithDefault("street_label", "Street")
        binding.buildingLabel.text = session.translateWithDefault("building_required_label", "Building")
        binding.floorLabel.text = session.translateWithDefault("floor_label", "Floor")
        binding.houseNumberLabel.text = session.translateWithDefault("house_number_label", "House #")
        binding.saveNewAddressLabel.text = session.translateWithDefault("save_new_address_label", "Save new address for delivery orders.")
        binding.addLabelCapsText.text = session.translateWithDefault("add_label_caps", "ADD LABEL")
        binding.addLabelText.text = session.translateWithDefault("add_label", "Add Label")
        binding.addAddressButton.text = session.translateWithDefault("add_a_new_address_plus", "ADD A NEW ADDRESS")
        binding.houseNumberInput.hint = session.translateWithDefault("enter_house_number_label", "Enter House Number")
        binding.floorNumberInput.hint = session.translateWithDefault("enter_floor_number_label", "Enter Floor Number")
        binding.buildingNameInput.hint = session.translateWithDefault("enter_building_name_label", "Enter Building Name")
        binding.etAddressLabel.hint = session.translateWithDefault("new_label_hint", "New Label")


    }

    /**
     * The show*Spinner methods push data through the adapter fields created here, so calls made to
     * them before setupViews change nothing on screen.
     */
    override fun setupViews() {
        with(binding.toolbar) {
            backButton.visibility = View.VISIBLE
            cartLayout.visibility = View.GONE
        }
        // One filter instance is shared by all four inputs; it keeps no state between calls.
        binding.buildingNameInput.filters = arrayOf(filter)
        binding.floorNumberInput.filters = arrayOf(filter)
        binding.etAddressLabel.filters = arrayOf(filter)
        binding.houseNumberInput.filters = arrayOf(filter)
        // On the Next action the keyboard is hidden, and returning true consumes the event, so
        // focus does not move on to another field. Any other action returns false and keeps the
        // default handling.
        binding.houseNumberInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                context?.let { BaseActivity.hideKeyboardFrom(it, binding.houseNumberInput) }
                return@setOnEditorActionListener true
            } else
                return@setOnEditorActionListener false
        }

        // Both observers run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = { observeBuildingInput(
                binding,
                400,
                this@FullAddressFragment
            ) }
        )
        viewLifecycleOwner.lifecycleScope.launch(
            block = { observeAddressLabelInput(
                binding,
                400,
                this@FullAddressFragment
            ) }
        )

        setupGovernoratesSpinner()
        setupNeighborhoodsSpinner()
        setupBlocksSpinner()
        setupStreetsSpinner()
        setupAddressLabel()

        binding.toolbar.backButton.setOnClickListener {
            onCloseClick(
                it
            )
        }
        binding.addAddressButton.setOnClickListener {
            onSaveClick(
                it
            )
        }

    }

    /**
     * Posts to the main looper so it can be called from background callbacks such as showMessage.
     * The toast only appears while the fragment is attached to a BaseActivity; otherwise the
     * message is dropped.
     */
    override fun showError(errorMessage: String) {
        Handler(Looper.getMainLooper()).post {
            activity?.let { fragmentActivity ->
                (fragmentActivity as? BaseActivity)?.let { android.widget.Toast.makeText(it, errorMessage, android.widget.Toast.LENGTH_SHORT).show() }
            }
        }

    }

    /**
     * Inserts the prompt into the caller's list at index 0, so spinner position 0 is the prompt
     * and real cities start at 1. The same list goes to the adapter and to
     * GovernorateSelectionListener, so their positions line up. A null previous card means only
     * the city card gets highlighted.
     */
    override fun showGovernoratesSpinner(data: ArrayList<Governorate>) {
        data.add(
            0,
            Governorate(
                "", "",
                GovernorateAttributes(
                    AppSessionStore.instance.translateWithDefault("choose_city_label", "Choose City"),
                    AppSessionStore.instance.translateWithDefault("choose_city_label", "Choose City"),
                    0.0, 0.0
                )
            )
        )
        governoratesSpinnerAdapter?.addData(data)
        setBorderStroke(null, binding.governorateCard)
        binding.governorateSpinner.onItemSelectedListener =
            GovernorateSelectionListener(
                data,
                this
            )

    }

    /**
     * Dismisses any dialogs the BaseActivity is showing, then adds the area prompt, moves the
     * highlight from the city card to the area card and enables the area spinner.
     */
    override fun showNeighborhoodsSpinner(data: ArrayList<Neighborhood>) {
        activity?.let { fragmentActivity ->
            (fragmentActivity as? BaseActivity)?.let {
                it.dismissDialogs()
            }
        }
        data.add(
            0,
            Neighborhood(
                "",
                "",
                NeighborhoodAttributes(
                    AppSessionStore.instance.translateWithDefault("choose_area_label", "Choose Area"),
                    AppSessionStore.instance.translateWithDefault("choose_area_label", "Choose Area"),
                    0.0, 0.0
                )
            )
        )
        neighborhoodAdapter?.addData(data)
        setBorderStroke(binding.governorateCard, binding.neighborhoodCard)
        with(binding.neighborhoodSpinner) {
            isEnabled = true
            onItemSelectedListener = NeighborhoodSelectionListener(
                data,
                this@FullAddressFragment
            )
        }
    }

    /**
     * Same steps as the area level, one level down. The highlight move, enabling and listener are
     * skipped when no context is attached, but the adapter still receives the list.
     */
    override fun showBlocksSpinner(data: ArrayList<Block>) {
        activity?.let { fragmentActivity ->
            (fragmentActivity as? BaseActivity)?.let {
                it.dismissDialogs()
            }
        }
        data.add(
            0,
            Block(
                "",
                "",
                BlockAttributes(
                    AppSessionStore.instance.translateWithDefault("choose_block_label", "Choose Block"),
                    AppSessionStore.instance.translateWithDefault("choose_block_label", "Choose Block"),
                    0.0, 0.0
                )
            )
        )
        blocksArrayAdapter?.addData(data)
        context?.let { it ->
            setBorderStroke(
                binding.neighborhoodCard,
                binding.blockCard
            )
            binding.blockSpinner.isEnabled = true
            binding.blockSpinner.onItemSelectedListener = BlockSelectionListener(
                data,
                this@FullAddressFragment
            )
        }

    }

    /**
     * Fills the last level. Unlike the levels above it, the street spinner is enabled only when
     * real streets exist.
     */
    override fun showStreetsSpinner(data: ArrayList<Street>) {
        activity?.let { fragmentActivity ->
            (fragmentActivity as? BaseActivity)?.let {
                it.dismissDialogs()
            }
        }
        data.add(
            0,
            Street(
                "",
                "",
                StreetAttributes(
                    AppSessionStore.instance.translateWithDefault("choose_street_label", "Choose Street"),
                    AppSessionStore.instance.translateWithDefault("choose_street_label", "Choose Street"),
                    0.0, 0.0
                )
            )
        )
        context?.let { it ->
            streetsArrayAdapter?.addData(data)
            setBorderStroke(
                binding.blockCard,
                binding.streetCard
            )
            with(binding.streetSpinner) {
                // data already includes the prompt, so a size of 1 means there are no streets and
                // the spinner stays disabled. With 3 entries there are 2 streets, and it is
                // enabled.
                isEnabled = data.size > 1
                // Returns the view to the prompt entry, so a street shown for an earlier block no
                // longer appears selected.
                setSelection(0)
                onItemSelectedListener = StreetSelectionListener(
                    data,
                    this@FullAddressFragment,
                    binding
                )
            }
            // When the selected area has no streets, the street level is skipped. Fields are
            // enabled, no card stays highlighted, and focus and the soft keyboard jump straight to
            // the building input, matching the validStreet rule in setButtonState.
            fullAddressPresenter.selectedNeighborhood?.let {
                if (!fullAddressPresenter.hasStreetsBy(it.id)) {
                    textFieldsState()
                    setBorderStroke(binding.streetCard, null)
                    binding.buildingNameInput.requestFocus()
                    val imm =
                        binding.buildingNameInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.buildingNameInput, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }

    /**
     * Builds the fixed Home, Work and Other choices. Their order matters because labels[0], Home,
     * becomes the presenter's initial selection.
     */
    private fun setupAddressLabel() {
        val labels = ArrayList<AddressLabel>()
        labels.add(
            AddressLabel(
                AppSessionStore.instance.translateWithDefault("home", "Home"),
                R.drawable.ic_address_home,
                AddressLabelType.HOME
            )
        )
        labels.add(
            AddressLabel(
                AppSessionStore.instance.translateWithDefault("work", "Work"),
                R.drawable.ic_address_work,
                AddressLabelType.WORK
            )
        )
        labels.add(
            AddressLabel(
                AppSessionStore.instance.translateWithDefault("other_label", "Other"),
                R.drawable.ic_address_other,
                AddressLabelType.OTHER
            )
        )


        // Each tap stores the label in the presenter before setButtonState runs, so the button
        // reflects the new choice. Other reveals the custom label row and focuses it, while Home
        // or Work hides that row and closes the keyboard.
        val addressLabelAdapter = AddressLabelAdapter(labels) {
            fullAddressPresenter.setSelectedAddressLabel(it)
            if (it.type == AddressLabelType.OTHER) {
                setButtonState()
                binding.lnNewLabel.show()
                binding.etAddressLabel.requestFocus()
            } else {
                setButtonState()
                binding.lnNewLabel.hide()

                activity?.run {
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    this@FullAddressFragment.view?.let { view ->
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
        }
        binding.addressLabelList.adapter = addressLabelAdapter
        fullAddressPresenter.setSelectedAddressLabel(labels[0])
    }

    /**
     * Starts the street spinner with only the prompt and leaves it disabled until
     * showStreetsSpinner enables it.
     */
    private fun setupStreetsSpinner() {
        val streets2 = arrayListOf<Street>()
        streets2.add(
            0, Street(
                "", "",
                StreetAttributes(
                    AppSessionStore.instance.translateWithDefault(
                        "choose_street_label",
                        "Choose Street"
                    ), AppSessionStore.instance.translateWithDefault("choose_street_label", "Choose Street"), 0.0, 0.0
                )
            )
        )
        context?.let {
            streetsArrayAdapter = StreetArrayAdapter(
                it, R.layout.item_address_component_spinner,
                streets2
            )
            binding.streetSpinner.adapter = streetsArrayAdapter
            binding.streetSpinner.isEnabled = false
        }
    }

    /**
     * The city spinner is left enabled from the start, since city is the first level of the
     * cascade.
     */
    private fun setupGovernoratesSpinner() {
        val citiesList = arrayListOf<Governorate>()
        citiesList.add(0, Governorate("", "",
            GovernorateAttributes(AppSessionStore.instance.translateWithDefault("choose_city_label", "Choose City"),
                AppSessionStore.instance.translateWithDefault("choose_city_label", "Choose City"), 0.0, 0.0)))
        context?.let {
            governoratesSpinnerAdapter = GovernorateArrayAdapter(
                it,
                R.layout.item_address_component_spinner, citiesList
            )
            binding.governorateSpinner.adapter = governoratesSpinnerAdapter
        }
    }

    /**
     * The area spinner holds only the prompt and stays disabled until showNeighborhoodsSpinner
     * supplies data.
     */
    private fun setupNeighborhoodsSpinner() {
        context?.let {
            val areaList = arrayListOf<Neighborhood>()
            areaList.add(0, Neighborhood("", "",
                NeighborhoodAttributes(
                    AppSessionStore.instance.translateWithDefault("choose_area_label", "Choose Area"),
                    AppSessionStore.instance.translateWithDefault("choose_area_label", "Choose Area"), 0.0, 0.0)))
            neighborhoodAdapter = NeighborhoodArrayAdapter(
                it, R.layout.item_address_component_spinner, areaList
            )
            with(binding.neighborhoodSpinner) {
                adapter = neighborhoodAdapter
                isEnabled = false
            }
        }
    }

    /**
     * The block spinner holds only the prompt and stays disabled until showBlocksSpinner supplies
     * data.
     */
    private fun setupBlocksSpinner() {
        val blocksList = arrayListOf<Block>()
        blocksList.add(
            0,
            Block(
                "", "",
                BlockAttributes(
                    AppSessionStore.instance.translateWithDefault("choose_block_label", "Choose Block"),
                    AppSessionStore.instance.translateWithDefault("choose_block_label", "Choose Block"), 0.0, 0.0
                )
            )
        )
        context?.let {
            blocksArrayAdapter =
                BlockArrayAdapter(it, R.layout.item_address_component_spinner, blocksList)
            with(binding.blockSpinner) {
                adapter = blocksArrayAdapter
                isEnabled = false
            }
        }
    }

    /**
     * Closes without saving. The allowing-state-loss variant does not throw when the host's state
     * has already been saved.
     */
    private fun onCloseClick(it: View) {
        dismissAllowingStateLoss()
    }

    /**
     * The lambda is the only consumer of addressBuilder's result. On success it hands the body to
     * onAction and dismisses; on failure it shows the message and keeps the dialog open. address!!
     * holds because addressBuilder passes a non-null body whenever status is true.
     */
    private fun onSaveClick(v: View) {
        val action: (address: CreateCustomerAddressBody?, errorMessage: String, status: Boolean) -> Unit =
            { address, errorMessage, status ->
                if (status) {
                    onAction?.onConfirm(address!!)
                    dismiss()
                } else {
                    showError(errorMessage)
                }
            }
        addressBuilder(action)
    }

    /**
     * Reports through action rather than returning a value, and each call takes exactly one of the
     * two branches: a failure message or a built body.
     */
    private fun addressBuilder(action: (address: CreateCustomerAddressBody?, errorMessage: String, status: Boolean) -> Unit) {
        val houseNumberString = binding.houseNumberInput.text.toString()
        val floorNumberString = binding.floorNumberInput.text.toString()
        val buildingNameString = binding.buildingNameInput.text.toString()
        // Missing selections become empty strings, so line1 still has all seven comma-separated
        // slots.
        val cityName = fullAddressPresenter.selectedCity?.attributes?.name.orEmpty()
        val areaName = fullAddressPresenter.selectedNeighborhood?.attributes?.name.orEmpty()
        val blockName = fullAddressPresenter.selectedBlock?.attributes?.name.orEmpty()
        val streetName = fullAddressPresenter.selectedStreet?.attributes?.name.orEmpty()
        // Coordinates come from the street when one is selected, otherwise from the block, and
        // default to 0.0. A selected street with a null lat still yields 0.0 and does not fall
        // back to the block.
        val latitude = if (fullAddressPresenter.selectedStreet != null) {
            fullAddressPresenter.selectedStreet?.attributes?.lat ?: 0.0
        } else {
            fullAddressPresenter.selectedBlock?.attributes?.lat ?: 0.0
        }
        val longitude = if (fullAddressPresenter.selectedStreet != null) {
            fullAddressPresenter.selectedStreet?.attributes?.lng ?: 0.0
        } else {
            fullAddressPresenter.selectedBlock?.attributes?.lng ?: 0.0
        }

        // Slot order is house, floor, building, street, block, area, city. For example, house
        // "12", empty floor, building "B1", street "S", block "K", area "A" and city "C" give
        // "12,,B1,S,K,A,C".
        val line1 = houseNumberString + "," +
                floorNumberString + "," +
                buildingNameString + "," +
                streetName + "," +
                blockName + "," +
                areaName + "," +
                cityName
        // Other uses the typed text, and Home or Work use their translated label. With no label
        // selected the result is empty, which takes the error branch.
        val addressLabel =
            if (fullAddressPresenter.getSelectedAddressLabel()?.type == AddressLabelType.OTHER) {
                binding.etAddressLabel.text.toString()
            } else {
                fullAddressPresenter.getSelectedAddressLabel()?.label.orEmpty()
            }
        // With the default template "(x) is required." and the placeholder "Address Label", the
        // message becomes "Address Label is required."
        if (addressLabel.isEmpty()) {
            val errorMessage = AppSessionStore.instance.translateWithDefault("error_x_is_required", "(x) is required.")
            val placeholder =
                AppSessionStore.instance.translateWithDefault("address_label", "Address Label")
            val message = errorMessage.replace("(x)", placeholder)
            action(null, message, false)
        } else {
            // The country comes from the session concept and the phone from the customer's mobile
            // in SessionStore. The remaining positional fields are filled with empty strings and a
            // "-".
            val address = CreateCustomerAddressBody(
                "",
                addressLabel,
                AppSessionStore.instance.concept.country,
                "",
                "",
                "",
                "",
                line1,
                latitude,
                longitude,
                SessionStore.instance.customer.attributes.mobile,
                "-",
                "", "", "", "", ""
            )
            action(address, "", true)
        }
    }

    /**
     * Recomputes the button from scratch on each call, using the presenter selections and the
     * current text, so it has to be called after any of them change. The !! on
     * selectedNeighborhood holds because that branch runs only when validArea is true.
     */
    internal fun setButtonState() {
        val validCity = fullAddressPresenter.selectedCity != null
        val validArea = fullAddressPresenter.selectedNeighborhood != null
        val validBlock = fullAddressPresenter.selectedBlock != null
        // Without a street selection, the address is only complete if the area has no streets
        val validStreet =
            if (fullAddressPresenter.selectedStreet == null)
                if (validArea) !fullAddressPresenter.hasStreetsBy(
                    fullAddressPresenter.selectedNeighborhood!!.id
                ) else false
            else true
        val building = binding.buildingNameInput.text.toString()
        val validBuilding = building.isNotEmpty()
        // Home and Work need no text, Other needs at least one character in the custom label, and
        // having no label selected fails.
        val validAddressLabel = if (fullAddressPresenter.getSelectedAddressLabel()?.type == AddressLabelType.HOME
            || fullAddressPresenter.getSelectedAddressLabel()?.type == AddressLabelType.WORK
        ) {
            true
        } else if (fullAddressPresenter.getSelectedAddressLabel()?.type == AddressLabelType.OTHER) {
            val textLength = binding.etAddressLabel.text.length
            textLength > 0
        } else {
            false
        }

        binding.addAddressButton.isEnabled =
            validCity && validArea && validBlock && validStreet && validBuilding && validAddressLabel
        switchEnabledLayout(binding.addAddressButton)
    }

    /**
     * Dims the disabled button to half opacity. The two branches cover both states, so every call
     * sets alpha.
     */
    private fun switchEnabledLayout(view: View) {
        try {
            when {
                view.isEnabled -> view.alpha = 1.0f
                !view.isEnabled -> view.alpha = 0.5f
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the levels below the one whose choice changed. BLOCKS resets only streets,
     * NEIGHBORHOOD resets blocks and streets, and any other type resets areas, blocks and streets.
     * Each cleared level gets a fresh list holding only its prompt, its spinner is disabled and
     * its presenter selection is nulled, so setButtonState fails until new picks are made.
     */
    internal fun resetAdapters(type: FullAddressType) {
        if (type == FullAddressType.BLOCKS) {
            val emptyList = arrayListOf<Street>()
            emptyList.add(
                0,
                Street(
                    "", "",
                    StreetAttributes(
                        AppSessionStore.instance.translateWithDefault(
                            "choose_street_label",
                            "Choose Street"
                        ),
                        AppSessionStore.instance.translateWithDefault("choose_street_label", "Choose Street"),
                        0.0, 0.0
                    )
                )
            )
            streetsArrayAdapter?.addData(emptyList)
            // The highlight moves back from the street card to the block card, where the user must
            // choose again.
            setBorderStroke(binding.streetCard, binding.blockCard)
            binding.streetSpinner.isEnabled = false
            fullAddressPresenter.selectedStreet = null
        } else if (type == FullAddressType.NEIGHBORHOOD) {
            val emptyAreaList = arrayListOf<Block>()
            emptyAreaList.add(
                0,
                Block(
                    "", "",
                    BlockAttributes(
                        AppSessionStore.instance.translateWithDefault("choose_block_label", "Choose Block"),
                        AppSessionStore.instance.translateWithDefault("choose_block_label", "Choose Block"), 0.0, 0.0
                    )
                )
            )
            blocksArrayAdapter?.addData(emptyAreaList)

            val emptyList = arrayListOf<Street>()
            emptyList.add(
                0,
                Street(
                    "", "",
                    StreetAttributes(
                        AppSessionStore.instance.translateWithDefault(
                            "choose_street_label",
                            "Choose Street"
                        ),
                        AppSessionStore.instance.translateWithDefault("choose_street_label", "Choose Street"),
                        0.0, 0.0
                    )
                )
            )
            streetsArrayAdapter?.addData(emptyList)
            setBorderStroke(binding.streetCard, null)
            // The street card is cleared and the highlight returns from the block card to the area
            // card.
            setBorderStroke(binding.blockCard, binding.neighborhoodCard)

            binding.blockSpinner.isEnabled = false
            binding.streetSpinner.isEnabled = false

            fullAddressPresenter.selectedBlock = null
            fullAddressPresenter.selectedStreet = null
        } else {
            val emptyList = arrayListOf<Neighborhood>()
            emptyList.add(
                0,
                Neighborhood(
                    "", "",
                    NeighborhoodAttributes(
                        AppSessionStore.instance.translateWithDefault("choose_area_label", "Choose Area"),
                        AppSessionStore.instance.translateWithDefault("choose_area_label", "Choose Area"),
                        0.0, 0.0
                    )
                )
            )
            neighborhoodAdapter?.addData(emptyList)

            val emptyAreaList = arrayListOf<Block>()
            emptyAreaList.add(
                0,
                Block(
                    "", "",
                    BlockAttributes(
                        AppSessionStore.instance.translateWithDefault("choose_block_label", "Choose Block"),
                        AppSessionStore.instance.translateWithDefault("choose_block_label", "Choose Block"), 0.0, 0.0
                    )
                )
            )
            blocksArrayAdapter?.addData(emptyAreaList)

            val emptyList1 = arrayListOf<Street>()
            emptyList1.add(
                0,
                Street(
                    "", "",
                    StreetAttributes(
                        AppSessionStore.instance.translateWithDefault(
                            "choose_street_label",
                            "Choose Street"
                        ),
                        AppSessionStore.instance.translateWithDefault("choose_street_label", "Choose Street"),
                        0.0, 0.0
                    )
                )
            )
            streetsArrayAdapter?.addData(emptyList1)
            setBorderStroke(binding.streetCard, null)
            setBorderStroke(binding.blockCard, null)
            // Only the area card stays highlighted, with the city card shown as the previous step.
            setBorderStroke(binding.neighborhoodCard, binding.governorateCard)

            binding.neighborhoodSpinner.isEnabled = false
            binding.blockSpinner.isEnabled = false
            binding.streetSpinner.isEnabled = false

            fullAddressPresenter.selectedNeighborhood = null
            fullAddressPresenter.selectedBlock = null
            fullAddressPresenter.selectedStreet = null
        }
    }

    /**
     * Enables the city, area and block spinners and the three text inputs. The street spinner is
     * left as it is.
     */
    internal fun textFieldsState() {
        binding.neighborhoodSpinner.isEnabled = true
        binding.blockSpinner.isEnabled = true
        binding.governorateSpinner.isEnabled = true
        binding.floorNumberInput.isEnabled = true
        binding.houseNumberInput.isEnabled = true
        binding.buildingNameInput.isEnabled = true
    }

    /**
     * The previous card is de-emphasised with a white stroke and an elevation of 14. The current
     * card is enabled and outlined in the session's main colour with no elevation. Either argument
     * may be null to skip that side. Color.parseColor throws IllegalArgumentException if colorMain
     * is not a colour string it can parse.
     */
    internal fun setBorderStroke(
        previousCard: MaterialCardView?,
        currentCard: MaterialCardView?
    ) {
        previousCard?.apply {
            setStrokeColor(ColorStateList.valueOf(Color.WHITE))
            cardElevation = 14.0f
        }
        currentCard?.apply {
            isEnabled = true
            setStrokeColor(
                ColorStateList.valueOf(Color.parseColor(AppSessionStore.instance.colorMain)))
            cardElevation = 0.0f
        }
    }
}
