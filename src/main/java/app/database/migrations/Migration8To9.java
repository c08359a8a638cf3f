/*
 * Room migration from version 8 to 9 that adds a nullable excluded_apps text column to both the
 * menu category and the menu item tables.
 */
package app.database.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration8To9 extends Migration {
    public static final Migration8To9 MIGRATION_8_9 = new Migration8To9(8, 9);

    public Migration8To9(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Each table needs its own ALTER statement, and existing rows in both get NULL in the new
        // column.
        database.execSQL("ALTER TABLE `menu_categories_entity` ADD `excluded_apps` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `menu_items_entity` ADD `excluded_apps` TEXT DEFAULT NULL");
    }
}
