/*
 * Function object that maps a MenuItem to its name in the app's current locale tag.
 */
package app.payment

import app.cart.AppHelper
import com.ixravel.solosdk.api.models.objects.MenuItem

object MenuItemNameMapper : (MenuItem)->String{
    override fun invoke(x: MenuItem): String {
        val strName = x.getName(AppHelper.getInstance().localeTag)
        return strName
    }
}
