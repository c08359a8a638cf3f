package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * MenuCategoryDao's delete statements: kind 0 deletes every row, kind 1 binds application_id.
 */
public final class DeleteMenuCategoriesQuery extends SharedSQLiteStatement {

    public DeleteMenuCategoriesQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM menu_categories_entity";
            default:
                return "DELETE FROM menu_categories_entity WHERE application_id = ?";
        }
    }

    public final int kind;
}
