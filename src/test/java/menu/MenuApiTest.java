package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api3.MenuApi;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import testing.TestBackend;

/**
 * The menu's requests as the app's Retrofit interface (app.api3.MenuApi) makes them, answered by
 * the backend stand-in from menu.json: categories, a category's items, popular (top) items, search
 * by name, upsell items and items by id with what they include.
 */
public class MenuApiTest {
    private MenuApi api;
    private final Map<String, String> headers = new HashMap<>();

    @Before
    public void setUp() {
        api = new Retrofit.Builder().baseUrl(TestBackend.get().url()).build().create(MenuApi.class);
    }

    static JSONObject body(Response<ResponseBody> response) throws Exception {
        assertEquals(200, response.code());
        return new JSONObject(response.body().string());
    }

    static List<String> ids(JSONObject page) throws Exception {
        List<String> ids = new ArrayList<>();
        JSONArray data = page.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) ids.add(data.getJSONObject(i).getString("id"));
        return ids;
    }

    @Test
    public void homePageCategoriesAndPopularItems() throws Exception {
        JSONObject categories = body(api.getMenuCategories("1", headers).execute());
        assertEquals(List.of("10", "20", "30", "40"), ids(categories));
        assertEquals("Grills", categories.getJSONArray("data").getJSONObject(0).getJSONObject("attributes").getJSONObject("name").getString("en-us"));

        assertEquals(List.of("101", "102", "202"), ids(body(api.getTopMenuItems(headers, "1").execute())));
    }

    @Test
    public void categoryListsItsItems() throws Exception {
        assertEquals(List.of("201", "202"), ids(body(api.getCategoryItems(headers, "1", "20", "1").execute())));
        assertTrue(ids(body(api.getCategoryItems(headers, "1", "99", "1").execute())).isEmpty());
    }

    @Test
    public void searchFindsItemsByName() throws Exception {
        assertEquals(List.of("201", "401"), ids(body(api.getMenuItemsByName(headers, "1", "wrap").execute())));
        assertEquals(List.of("302"), ids(body(api.getMenuItemsByName(headers, "1", "مانجو").execute())));
        assertTrue(ids(body(api.getMenuItemsByName(headers, "1", "pizza").execute())).isEmpty());
    }

    @Test
    public void itemDetailsIncludeModifiersIngredientsAndAllergens() throws Exception {
        JSONObject page = body(api.getMenuItemsWithDetails(headers, "1", "101").execute());
        assertEquals(List.of("101"), ids(page));
        JSONArray included = page.getJSONArray("included");
        List<String> types = new ArrayList<>();
        for (int i = 0; i < included.length(); i++) {
            JSONObject o = included.getJSONObject(i);
            types.add(o.getString("type") + ":" + o.getString("id"));
        }
        assertEquals(List.of("allergens:1", "ingredients:11", "ingredients:12", "modifier-groups:501",
                "modifier-groups:502", "modifiers:601", "modifiers:602", "modifiers:603", "modifiers:604"), types);
        // The size group must be chosen (minimum 1); extras are optional.
        assertEquals(1, included.getJSONObject(3).getJSONObject("attributes").getInt("minimum"));
        assertEquals(0, included.getJSONObject(4).getJSONObject("attributes").getInt("minimum"));
    }

    @Test
    public void upsellOffersTheFlaggedItems() throws Exception {
        assertEquals(List.of("301", "302"), ids(body(api.getUpsellItems(headers, "1").execute())));
        assertEquals(List.of("201", "302"), ids(body(api.getItemsById(headers, "201,302", "allergen").execute())));
    }

    /** The whole menu (the app's MenuFetchTask reads it through PushApi.fetchResource): each item reads as a MenuItem with its ingredient and modifier-group references. */
    @Test
    public void wholeMenuItemsReadAsMenuItems() throws Exception {
        app.api3.PushApi push = new Retrofit.Builder().baseUrl(TestBackend.get().url()).build().create(app.api3.PushApi.class);
        JSONObject menu = body(push.fetchResource(TestBackend.get().url() + "menus/1").execute());
        JSONObject grills = menu.getJSONArray("data").getJSONObject(0).getJSONObject("attributes");
        com.ixravel.solosdk.api.models.objects.MenuItem platter = new com.google.gson.Gson().fromJson(
                grills.getJSONArray("items").getJSONObject(0).toString(), com.ixravel.solosdk.api.models.objects.MenuItem.class);
        assertEquals("101", platter.id);
        assertEquals("11", platter.ingredientIds.get(0).id);
        assertEquals("501", platter.modifierGroupIds.get(0).id);
        assertEquals("602", platter.modifierGroupIds.get(0).modifiers.get(1).id);
    }
}
