/*
 * Gson type token for parsing JSON into a List of MenuItem.
 */
package app.payment

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.MenuItem

class MenuItemListType : TypeToken<List<MenuItem>>()
