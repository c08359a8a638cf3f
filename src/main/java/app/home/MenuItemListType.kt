/*
 * Gives Gson a TypeToken for a List of MenuItem, used to parse JSON arrays of menu items.
 */
package app.home

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.MenuItem

class MenuItemListType : TypeToken<List<@JvmWildcard MenuItem>>()
