package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravel.database.converters.LocationPriceListConverter;
import com.ixravel.database.converters.StringListConverter;
import com.ixravel.database.converters.TranslatedEntityConverter;
import com.ixravel.database.entities.FacilityEntity;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.database.entities.StoreDb;

/**
 * Insert-or-replace adapter of the merged DAOs: kind 1 writes facilities rows, kind 4
 * menu_categories_entity rows (through MenuCategoryDao's converters), kind 5 menu_items rows, kind 6
 * menu_items_entity rows (through MenuItemDao2's converters), kind 7 modifier_groups rows, kind 8
 * modifier_items rows, kind 9 stores rows.
 */
public final class DaoCallable extends EntityInsertionAdapter {
    public final Object owner;
    public final int kind;

    public DaoCallable(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 1:
                return "INSERT OR REPLACE INTO `facilities` (`id`,`application_id`,`data`) VALUES (?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `menu_categories_entity` (`id`,`application_id`,`name`,`image_uri`,`display_order`,`enabled`,`excluded_locations`,`excluded_apps`) VALUES (?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `menu_items` (`id`,`application_id`,`name`,`menu_category_id`,`data`,`created`,`ar_name`) VALUES (?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `menu_items_entity` (`id`,`application_id`,`menu_category_id`,`name`,`description`,`image_uri`,`price`,`prices`,`display_order`,`must_be_customized`,`is_combo`,`enabled`,`disable_for_pickup`,`disable_for_delivery`,`excluded_locations`,`out_of_stock_locations`,`excluded_apps`,`calories`,`calorie_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `modifier_groups` (`item_group_id`,`application_id`,`id`,`menu_item_id`,`type`,`data`) VALUES (?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `modifier_items` (`item_group_modifier_id`,`application_id`,`id`,`menu_item_id`,`modifier_group_id`,`data`,`created`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `stores` (`id`,`application_id`,`menu_item_id`,`data`) VALUES (?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 1: {
                FacilityEntity facility = (FacilityEntity) entity;
                bindText(statement, 1, facility.id);
                bindText(statement, 2, facility.applicationId);
                bindText(statement, 3, facility.data);
                return;
            }
            case 4: {
                MenuCategoryDao dao = (MenuCategoryDao) owner;
                MenuCategoryEntity category = (MenuCategoryEntity) entity;
                bindText(statement, 1, category.getId());
                bindText(statement, 2, category.getApplicationId());
                bindText(statement, 3, category.getName() == null ? null : ((TranslatedEntityConverter) dao.translatedConverter).fromTranslated(category.getName()));
                bindText(statement, 4, category.getImage());
                bindNumber(statement, 5, category.getDisplayOrder());
                bindNumber(statement, 6, category.getEnabled());
                bindText(statement, 7, category.getExcludedLocations() == null ? null : ((StringListConverter) dao.stringListConverter).fromStringList(category.getExcludedLocations()));
                bindText(statement, 8, category.getExcludedApps() == null ? null : ((StringListConverter) dao.stringListConverter).fromStringList(category.getExcludedApps()));
                return;
            }
            case 5: {
                MenuItemDb item = (MenuItemDb) entity;
                bindText(statement, 1, item.id);
                bindText(statement, 2, item.applicationId);
                bindText(statement, 3, item.name);
                bindText(statement, 4, item.menuCategoryId);
                bindText(statement, 5, item.data);
                statement.bindLong(6, item.created);
                bindText(statement, 7, item.arabicName);
                return;
            }
            case 6: {
                MenuItemDao2 dao = (MenuItemDao2) owner;
                MenuItemEntity item = (MenuItemEntity) entity;
                TranslatedEntityConverter translated = (TranslatedEntityConverter) dao.translatedEntityConverter;
                StringListConverter lists = (StringListConverter) dao.stringListConverter;
                bindText(statement, 1, item.getId());
                bindText(statement, 2, item.getApplicationId());
                bindText(statement, 3, item.getMenuCategoryId());
                bindText(statement, 4, item.getName() == null ? null : translated.fromTranslated(item.getName()));
                bindText(statement, 5, item.getDescription() == null ? null : translated.fromTranslated(item.getDescription()));
                bindText(statement, 6, item.getImage());
                if (item.getPrice() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, item.getPrice());
                }
                bindText(statement, 8, item.getPrices() == null ? null : ((LocationPriceListConverter) dao.locationPriceListConverter).fromLocationPriceList(item.getPrices()));
                bindNumber(statement, 9, item.getDisplayOrder());
                statement.bindLong(10, item.getMustBeCustomized() ? 1 : 0);
                statement.bindLong(11, item.isCombo() ? 1 : 0);
                bindNumber(statement, 12, item.getEnabled());
                bindNumber(statement, 13, item.getDisableForPickup());
                bindNumber(statement, 14, item.getDisableForDelivery());
                bindText(statement, 15, item.getExcludedLocations() == null ? null : lists.fromStringList(item.getExcludedLocations()));
                bindText(statement, 16, item.getOutOfStockLocations() == null ? null : lists.fromStringList(item.getOutOfStockLocations()));
                bindText(statement, 17, item.getExcludedApps() == null ? null : lists.fromStringList(item.getExcludedApps()));
                bindText(statement, 18, item.getCalories());
                bindNumber(statement, 19, item.getCalorieCount());
                return;
            }
            case 7: {
                ModifierGroupDb group = (ModifierGroupDb) entity;
                bindText(statement, 1, group.itemGroupId);
                bindText(statement, 2, group.applicationId);
                bindText(statement, 3, group.id);
                bindText(statement, 4, group.menuItemId);
                statement.bindLong(5, group.type);
                bindText(statement, 6, group.data);
                return;
            }
            case 8: {
                ModifierItemDb item = (ModifierItemDb) entity;
                bindText(statement, 1, item.itemGroupModifierId);
                bindText(statement, 2, item.applicationId);
                bindText(statement, 3, item.id);
                bindText(statement, 4, item.menuItemId);
                bindText(statement, 5, item.modifierGroupId);
                bindText(statement, 6, item.data);
                statement.bindLong(7, item.created);
                return;
            }
            default: {
                StoreDb store = (StoreDb) entity;
                bindText(statement, 1, store.id);
                bindText(statement, 2, store.applicationId);
                bindText(statement, 3, store.menuItemId);
                bindText(statement, 4, store.data);
            }
        }
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void bindNumber(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
