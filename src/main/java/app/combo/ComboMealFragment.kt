/*
 * Shows one combo component as a list of its choices, plus a bottom sheet with the details and
 * modifier groups of a chosen item. onViewCreated builds both adapters from listener, which is
 * cast to ComboMealPresenter. onResume loads the component's data in a GlobalScope coroutine,
 * either from the presenter's cached components or from the menu item's combo. The back button
 * first closes an expanded detail sheet, and only after that passes the press to the activity. A
 * bottom sheet callback keeps isDetailShown in step with the sheet.
 */
package app.combo

import app.combo2.ComponentModifierAdapter
import app.combo2.ModifierGroupAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ComboBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import translation.Translations
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.layout.OnLayoutOnce
import ui.BaseAppFragment
import app.menu.ViewUtils

/**
 * Fragment for displaying single combo component details in ComboMealActivity.
 */
class ComboMealFragment : BaseAppFragment() {

    /**
     * When listener is null at view creation and resume, no adapters are built and nothing is
     * loaded.
     */
    @JvmField
    var listener: ComboSelectionListener? = null
    lateinit var binding: ComboBinding
    /**
     * Used as the key into the presenter's componentsByIndex, and as the index of the component
     * inside the combo item at presenter.lastIndex.
     */
    @JvmField
    var componentIndex: Int = 0
    @JvmField
    var modifierAdapter: ComponentModifierAdapter? = null
    /**
     * The same list instance is handed to modifierAdapter, so the adapter shows whatever is placed
     * in this list.
     */
    @JvmField
    val items: ArrayList<ComponentModifierItem> = arrayListOf()
    @JvmField
    var groupAdapter: ModifierGroupAdapter? = null
    @JvmField
    var bottomSheet: BottomSheetBehavior<*>? = null
    lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * True only while the sheet is in STATE_EXPANDED; the sheet callback in onViewCreated keeps it
     * current.
     */
    var isDetailShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = ComboBinding.inflate(inflater, container, false)
        binding = inflated

        // When no detail is shown, the callback disables itself before forwarding. Otherwise the
        // dispatcher would call this enabled callback again instead of the activity's own back
        // handling.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isDetailShown) {
                    hideDetailSheet()
                } else {
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        }

        // The callback is tied to viewLifecycleOwner, and onDestroyView also removes it
        // explicitly.
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, backPressedCallback)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.remove()
    }

    override fun onPause() {
        super.onPause()
        // Hiding the sheet on pause also resets isDetailShown to false through the sheet callback.
        bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onResume() {
        super.onResume()
        val pres = listener
        if (pres != null) {
            val idx = componentIndex
            val onLoaded = ComponentLoadedHandler(this, pres)
            val presenter = pres as ComboMealPresenter
            // A cached component is loaded through ComboComponentAction. Otherwise the data is
            // found by walking menuItem.combo, then lastIndex, then components, then idx. Any null
            // step ends without loading. Both paths report to ComponentLoadedHandler.
            val containsKey = presenter.componentsByIndex.containsKey(idx)
            val dispatchers = presenter.dispatchers

            if (containsKey) {
                GlobalScope.launch(
                    dispatchers.lazyContext.value,
                    block = { ComboComponentAction(presenter, idx, onLoaded)() }
                )
            } else {
                val menuItem = presenter.menuItem
                if (menuItem != null) {
                    val combo = menuItem.combo
                    if (combo != null) {
                        // The combo item is chosen by presenter.lastIndex, not by componentIndex;
                        // componentIndex then selects the component inside it.
                        val comboItem = combo.get(presenter.lastIndex)
                        if (comboItem != null) {
                            val components = comboItem.components
                            if (components != null) {
                                val componentData = components.get(idx)
                                if (componentData != null) {
                                    GlobalScope.launch(
                                        dispatchers.context(),
                                        block = { ComponentInvokeAction(onLoaded, componentData)() }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val c = binding.detailSheet
        // The sheet starts hidden and hideable, so it appears only when an item's details are
        // opened.
        val bs = BottomSheetBehavior.from(c.clBottomSheet).apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        bottomSheet = bs

        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                isDetailShown = newState == BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
        bs.addBottomSheetCallback(callback)

        c.btnClose.setOnClickListener { hideDetailSheet() }

        val pres = listener
        if (pres != null) {
            // groupAdapter is created whenever listener is set, but it is attached to rvModifiers
            // only if the fragment has a context.
            groupAdapter = ModifierGroupAdapter(pres)
            if (context != null) {
                val layoutManager = LinearLayoutManager(context)
                val adapter = groupAdapter
                c.rvModifiers.adapter = adapter
                c.rvModifiers.layoutManager = layoutManager
                c.rvModifiers.setHasFixedSize(true)
                c.rvModifiers.isNestedScrollingEnabled = true
                c.rvModifiers.setOnScrollChangeListener(
                    ScrollSheetListener(this, layoutManager)
                )
            }
        }

        val pres2 = listener
        if (pres2 != null) {
            val b2 = binding
            // observe registers a ComboCallback of type 0. That callback sets this adapter's
            // selectedIndex from each value without redrawing the list.
            modifierAdapter = ComponentModifierAdapter(
                pres2,
                items,
                componentIndex
            )
            (pres2 as ComboMealPresenter).observe(
                componentIndex,
                ComboCallback(this, 0)
            )

            val adapter = modifierAdapter
            if (adapter != null) {
                adapter.listener = ComponentState(this)
            }
            b2.rvItems.adapter = adapter
            b2.rvItems.setHasFixedSize(true)
            b2.rvItems.isNestedScrollingEnabled = true
            // The one-shot layout listener scrolls the choices back to their first item after
            // layout.
            b2.rvItems.viewTreeObserver.addOnGlobalLayoutListener(
                OnLayoutOnce(
                    { b2.rvItems.scrollToPosition(0) },
                    b2.rvItems,
                    1
                )
            )
        }

        Translations.setTranslatedText("done_caps", "DONE", binding.detailSheet.btnDone)
    }

    /**
     * Both the detail group and the shimmer are hidden. The sheet is moved to hidden only when it
     * is expanded; any other state is left unchanged.
     */
    fun hideDetailSheet() {
        val c = binding.detailSheet
        ViewUtils.hide(c.grpDetail)
        ViewUtils.hide(c.shimmerLayout)

        val bs = bottomSheet
        if (bs != null && bs.state == BottomSheetBehavior.STATE_EXPANDED) {
            bs.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
