/*
 * Gson type token carrying the full generic type ArrayList<MenuItem> for list conversion.
 */
package app.cart

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.MenuItem

class MenuItemListToken2 : TypeToken<ArrayList<MenuItem>>()
