package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.database.entities.StoreDb;

/**
 * Delete-by-primary-key adapter of the merged DAOs: kind 4 for menu_categories_entity, kind 6 for
 * menu_items_entity, kind 7 for modifier_groups, kind 8 for modifier_items, kind 9 for stores.
 */
public final class DaoHelper extends EntityDeletionOrUpdateAdapter {
    public final Object owner;
    public final int kind;

    public DaoHelper(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 4:
                return "DELETE FROM `menu_categories_entity` WHERE `id` = ?";
            case 6:
                return "DELETE FROM `menu_items_entity` WHERE `id` = ? AND `application_id` = ?";
            case 7:
                return "DELETE FROM `modifier_groups` WHERE `item_group_id` = ?";
            case 8:
                return "DELETE FROM `modifier_items` WHERE `item_group_modifier_id` = ?";
            default:
                return "DELETE FROM `stores` WHERE `id` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 4:
                DaoCallable.bindText(statement, 1, ((MenuCategoryEntity) entity).getId());
                return;
            case 6:
                DaoCallable.bindText(statement, 1, ((MenuItemEntity) entity).getId());
                DaoCallable.bindText(statement, 2, ((MenuItemEntity) entity).getApplicationId());
                return;
            case 7:
                DaoCallable.bindText(statement, 1, ((ModifierGroupDb) entity).itemGroupId);
                return;
            case 8:
                DaoCallable.bindText(statement, 1, ((ModifierItemDb) entity).itemGroupModifierId);
                return;
            default:
                DaoCallable.bindText(statement, 1, ((StoreDb) entity).id);
        }
    }
}
