/*
 * Room migration from version 9 to 10 that adds nullable calories and calorie_count columns to the
 * menu item table.
 */
package app.database.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration9To10 extends Migration {
    public static final Migration9To10 MIGRATION_9_10 = new Migration9To10(9, 10);

    public Migration9To10(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Two separate columns are added, calories as TEXT and calorie_count as INTEGER; rows that
        // existed before hold NULL in both.
        database.execSQL("ALTER TABLE `menu_items_entity` ADD `calories` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `menu_items_entity` ADD `calorie_count` INTEGER DEFAULT NULL");
    }
}
