/*
 * Room migration from schema version 10 to 11 that adds a nullable ar_name text column to the
 * menu_items table.
 */
package app.database.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration10To11 extends Migration {
    /**
     * The single shared instance is fixed to versions 10 and 11, and Room runs migrate when it
     * opens a version-10 database.
     */
    public static final Migration10To11 MIGRATION_10_11 = new Migration10To11(10, 11);

    public Migration10To11(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `menu_items` ADD `ar_name` TEXT DEFAULT NULL");
    }
}
