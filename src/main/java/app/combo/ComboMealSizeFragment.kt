/*
 * Shows the size step of a combo meal: product name, description, calories, photo, a size picker
 * when the meal has more than one size, and a wrapping grid of allergens. onCreateView inflates
 * the view binding, which must happen before onViewCreated reads it. onViewCreated takes
 * everything from the presenter's meal item, and onResume calls the presenter's updateSize with
 * IGNORE_POSITION. The presenter must be a ComboMealPresenter, as every use casts it.
 */
package app.combo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.cart.AppHelper
import app.combo2.AllergenAdapter
import app.combo2.ComboSizeAdapter
import config.AppConfig
import translation.Translations as AppUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayoutManager
import databinding.FragmentComboMealSizeBinding
import ui.BaseAppFragment
import util.CalorieUtils
import java.util.Locale

class ComboMealSizeFragment : BaseAppFragment() {
    @JvmField
    var presenter: ComboSelectionListener? = null
    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentComboMealSizeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentComboMealSizeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On each resume updateSize gets IGNORE_POSITION, while the call in onViewCreated passes a
        // callback that stores the position in the size adapter.
        presenter?.let {
            (it as ComboMealPresenter).updateSize(ComboMealSelectionFunction.IGNORE_POSITION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = binding
        presenter?.let { listener ->
            val mealItem = (listener as ComboMealPresenter).mealItem
            if (mealItem != null) {
                viewBinding.tvProductName.text = mealItem.getName(AppHelper.getInstance().language)
                viewBinding.tvProductDescription.text =
                    mealItem.getDescription(AppHelper.getInstance().language)

                val calories: String? = mealItem.calories
                val caloriesCount = mealItem.calorieCount
                val modifierGroups = mealItem.modifierGroups

                // Modifier calories are added to the item's calorie count first; for example
                // modifiers at 150 plus a count of 350 show 500. Only when the sum is 0 does the
                // calories string decide, and it is shown only if, after trimming, it is not
                // empty, "null" or "0"; otherwise the view is hidden.
                val totalCalories = CalorieUtils.totalModifierCalories(modifierGroups) + caloriesCount
                if (totalCalories != 0) {
                    viewBinding.calories.text = CalorieUtils.formatCalories(totalCalories.toString())
                    viewBinding.calories.visibility = View.VISIBLE
                } else if (calories != null && calories.trim { it <= ' ' }.isNotEmpty() &&
                    calories.trim { it <= ' ' } != "null" &&
                    calories.trim { it <= ' ' } != "0"
                ) {
                    viewBinding.calories.text = CalorieUtils.formatCalories(calories)
                    viewBinding.calories.visibility = View.VISIBLE
                } else {
                    viewBinding.calories.visibility = View.GONE
                }

                context?.let { ctx ->
                    var imageUrl = mealItem.image

                    // A null, empty or "null" image, or one whose address contains
                    // default-image.png in any letter case, is replaced by a fixed default image
                    // address.
                    if (imageUrl != null && !imageUrl.equals("null", ignoreCase = true) &&
                        imageUrl.length != 0
                    ) {
                        if (imageUrl.lowercase(Locale.getDefault()).contains("default-image.png")) {
                            imageUrl = "https://cdn.menu-platform.example/system/default-image.png"
                        }
                    } else {
                        imageUrl = "https://cdn.menu-platform.example/system/default-image.png"
                    }

                    // A match on one configuration id, compared ignoring case, switches both the
                    // Glide transform and the view's scale type to center-inside; otherwise both
                    // use center-crop, so the two always agree.
                    val fitCenter =
                        AppConfig.getConfigId().equals("kExl05bOT4ttFEO2", ignoreCase = true)
                    val ivProductPhoto = viewBinding.ivProductPhoto
                    val options: RequestOptions
                    if (fitCenter) {
                        options = RequestOptions.centerInsideTransform()
                        ivProductPhoto.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    } else {
                        options = RequestOptions.centerCropTransform()
                        ivProductPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    // Glide may use its memory cache and caches all versions on disk;
                    // ImageLoadListener gets the request's load callbacks together with the
                    // binding and 0.
                    val request = Glide.with(ctx).load(imageUrl).skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options)
                    request.listener(ImageLoadListener(viewBinding, 0))
                    request.into(ivProductPhoto)
                }

                presenter?.let { sizeListener ->
                    val sizePresenter = sizeListener as ComboMealPresenter
                    val sizeMealItem = sizePresenter.mealItem
                    // The size list appears only when the meal has more than one size; with one or
                    // none it is hidden.
                    if (sizeMealItem != null && AppUtils.getSizeCount(sizeMealItem) > 1) {
                        val sizeAdapter = ComboSizeAdapter(sizeListener)
                        // updateSize receives a callback that writes the position it is given into
                        // selectedPosition; a value that is not an Int fails the cast.
                        sizePresenter.updateSize { sizeAdapter.selectedPosition = it as Int; Unit }
                        binding.rvComboSizes.apply {
                            visibility = View.VISIBLE
                            adapter = sizeAdapter
                            setHasFixedSize(true)
                            sizeAdapter.notifyDataSetChanged()
                            // After the adapter is attached, its presenter is set to a ValueHolder
                            // around the adapter itself.
                            sizeAdapter.presenter = ValueHolder(sizeAdapter)
                        }
                    } else {
                        binding.rvComboSizes.visibility = View.GONE
                    }
                }

                val rvAllergens = binding.rvAllergens
                presenter?.let { allergenListener ->
                    (allergenListener as ComboMealPresenter).mealItem?.let { allergenItem ->
                        if (allergenItem.allergens.isNotEmpty()) {

                            rvAllergens.visibility = View.VISIBLE
                            val allergenAdapter = AllergenAdapter()
                            allergenAdapter.allergens.addAll(allergenItem.allergens)
                            allergenAdapter.notifyDataSetChanged()

                            val layoutManager = FlexboxLayoutManager(rvAllergens.context)
                            layoutManager.flexDirection = FlexDirection.ROW
                            layoutManager.flexWrap = FlexWrap.WRAP
                            rvAllergens.adapter = allergenAdapter
                            rvAllergens.setHasFixedSize(true)
                            rvAllergens.layoutManager = layoutManager
                        } else {
                            rvAllergens.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
