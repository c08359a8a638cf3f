/*
 * Room migration from version 7 to 8 that adds two nullable columns controlling pickup and
 * delivery availability to the menu item table.
 */
package app.database.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration7To8 extends Migration {
    public static final Migration7To8 MIGRATION_7_8 = new Migration7To8(7, 8);

    public Migration7To8(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Both columns are INTEGER with DEFAULT NULL, so rows that existed before the migration
        // hold NULL rather than a value.
        database.execSQL("ALTER TABLE `menu_items_entity` ADD `disable_for_pickup` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `menu_items_entity` ADD `disable_for_delivery` INTEGER DEFAULT NULL");
    }
}
