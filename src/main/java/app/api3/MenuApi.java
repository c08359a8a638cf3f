/*
 * Menu reads: a menu's categories, its top items, items with their ingredients, allergens,
 * locations and modifier groups, upsell items, items by id, a category's items and a name search.
 * Several templates fix include or filter values in the path, and Retrofit appends any @Query
 * value after them, so the final URL carries both. Each call returns the raw response body.
 */
package app.api3;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;
import okhttp3.ResponseBody;

public interface MenuApi {
    @GET("menus/{menuId}/categories?include=locations")
    Call<ResponseBody> getMenuCategories(@Path("menuId") String queryParam,
                                                             @HeaderMap Map<String, String> headerMap);

    /**
     * The leading slash makes this path absolute, so it resolves against the host root and drops
     * any path part of the base URL. filter[top]=10 is fixed in the template.
     */
    @GET("/menus/{menuId}/items?filter[top]=10")
    Call<ResponseBody> getTopMenuItems(
            @HeaderMap Map<String, String> headerMap,
            @Path("menuId") String queryParam1);

    /**
     * filter[id] is appended after the long include list, as in
     * ...modifierGroups.modifiers.locations&filter[id]=5. A null id leaves the filter off.
     */
    @GET("menus/{menuId}/items?include=ingredients,allergen,locations,modifierGroups,modifierGroups.locations,modifierGroups.modifiers.locations")
    Call<ResponseBody> getMenuItemsWithDetails(
            @HeaderMap Map<String, String> headerMap,
            @Path("menuId") String queryParam1,
            @Query("filter[id]") String queryParam2);

    @GET("menus/{menuId}/items?filter[upsell]=1&include=ingredients,allergen,locations,modifierGroups,modifierGroups.locations,modifierGroups.modifiers.locations")
    Call<ResponseBody> getUpsellItems(
            @HeaderMap Map<String, String> headerMap,
            @Path("menuId") String queryParam1);

    /**
     * Unlike the menu-scoped calls, this one takes no menu id, and the caller supplies the include
     * list itself.
     */
    @GET("items")
    Call<ResponseBody> getItemsById(
            @HeaderMap Map<String, String> headerMap,
            @Query("filter[id]") String queryParam1,
            @Query("include") String queryParam2);

    @GET("menus/{menuId}/categories/{categoryId}/items?include=allergen,locations")
    Call<ResponseBody> getCategoryItems(
            @HeaderMap Map<String, String> headerMap,
            @Path("menuId") String queryParam1,
            @Path("categoryId") String queryParam2,
            @Query("page") String queryParam3);

    /**
     * Only enabled items are searched, and filter[name] carries the caller's text.
     */
    @GET("menus/{menuId}/items?filter[enabled]=true")
    Call<ResponseBody> getMenuItemsByName(
            @HeaderMap Map<String, String> headerMap,
            @Path("menuId") String queryParam1,
            @Query("filter[name]") String queryParam2);
}
