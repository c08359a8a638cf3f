package coupons

import android.os.Bundle
import androidx.navigation.NavDirections
import app.coupons.nav.ActionDigitalCouponToCart
import com.jasmisbahrain.android.R

/** Where the digital coupon screen goes: the cart (not from promotions, no preselected branch). */
object DigitalCouponFragmentDirections {
    @JvmStatic
    fun actionDigitalCouponToCart(): NavDirections = object : NavDirections {
        override fun getActionId(): Int = R.id.action_digital_coupon_to_cart
        override fun getArguments(): Bundle = ActionDigitalCouponToCart(false, false).toBundle()
    }
}
