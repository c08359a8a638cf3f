/*
 * Room migration from version 5 to 6 whose migrate runs no SQL, so opening a version-5 database
 * only moves the stored schema version to 6 and leaves tables and data as they are.
 */
package app.database.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration5To6 extends Migration {
    public static final Migration5To6 MIGRATION_5_6 = new Migration5To6(5, 6);

    public Migration5To6(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // No schema changes.
    }
}
