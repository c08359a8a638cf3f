/*
 * Shows the combo meal category detail as a dialog fragment with a full-size transparent window, a
 * shimmer placeholder and a translated done button. onCreateView inflates and stores the binding
 * that onViewCreated then reads, so onViewCreated relies on onCreateView having run first, and
 * both throw an Error when the binding is null. onCreateDialog adds a BottomSheetSizeListener that
 * runs when the dialog is shown, and onStart adjusts the window each time the fragment starts.
 */
package app.combo

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import app.binding.FragmentComboMealCategoryDetailBinding
import com.jasmisbahrain.android.R
import app.cart.AppSessionStore
import ui.BottomSheetSizeListener
import ui.DialogHostFragment

class ComboMealCategoryDialog : DialogHostFragment() {

    /**
     * Nullable because it only exists after onCreateView; the methods below treat null as an error
     * instead of skipping work.
     */
    var binding: FragmentComboMealCategoryDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_combo_meal_category, container, false)
        binding?.let {
            return it.root
        }
        // if binding is null, then throw an error
        throw Error("binding should not be null")
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetSizeListener(this, dialog, 1))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        this.getDialog()?.let {
            // A transparent background, so only the layout draws a background.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val typedValue = TypedValue()
            // Let the window draw the status bar background itself
            it.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.window!!.setStatusBarColor(typedValue.data)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Starts the loading placeholder; DelayedMainThreadAction stops a shimmer on this
            // binding type and shows hasData in its place.
            it.shimmerLayout.startShimmer()
        } ?: throw Error("binding should not be null")

        (binding ?: throw Error("binding should not be null")).headerLayout.doneButton.text =
            AppSessionStore.getInstance().translateWithDefault("done_caps", "DONE")
    }


}
