/*
 * Supplies the SQL for three shared delete statements on the stores table, chosen by queryType.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StoreDeleteQuery extends SharedSQLiteStatement {
    public final int queryType;


    public StoreDeleteQuery(RoomDatabase acqSink, int queryType) {
        super(acqSink);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        int n = this.queryType;
        // 0 clears the table, 1 matches application_id, and any other value matches menu_item_id.
        String string = n != 0 ? (n != 1 ? "DELETE FROM stores WHERE menu_item_id = ?" : "DELETE FROM stores WHERE application_id = ?") : "DELETE FROM stores";
        return string;
    }
}
