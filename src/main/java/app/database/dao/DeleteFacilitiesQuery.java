package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * FacilityDao's delete statements: kind 0 deletes every row, kind 1 binds application_id.
 */
public final class DeleteFacilitiesQuery extends SharedSQLiteStatement {

    public DeleteFacilitiesQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM facilities";
            default:
                return "DELETE FROM facilities WHERE application_id = ?";
        }
    }

    public final int kind;
}
