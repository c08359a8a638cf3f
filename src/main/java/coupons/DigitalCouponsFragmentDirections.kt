package coupons

import android.os.Bundle
import androidx.navigation.NavDirections
import app.coupons.nav.ActionDigitalCouponsToCart
import com.jasmisbahrain.android.R

/** Where the digital coupons list goes: the cart (not from promotions, no preselected branch). */
object DigitalCouponsFragmentDirections {
    @JvmStatic
    fun actionDigitalCouponsToCart(): NavDirections = object : NavDirections {
        override fun getActionId(): Int = R.id.action_digital_coupons_to_cart
        override fun getArguments(): Bundle = ActionDigitalCouponsToCart(false, false).toBundle()
    }
}
