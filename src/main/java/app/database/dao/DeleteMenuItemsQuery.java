/*
 * Supplies Room with a reusable DELETE statement on menu_items. The query type fixed at
 * construction decides whether every row goes, or only the rows whose application_id equals the
 * bound parameter; MenuItemDao builds one of each.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMenuItemsQuery extends SharedSQLiteStatement {
    public final int queryType;

    public DeleteMenuItemsQuery(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        // 0 clears the whole table, any other type clears one application's rows.
        switch (this.queryType) {
            case 0:
                return "DELETE FROM menu_items";
            default:
                return "DELETE FROM menu_items WHERE application_id = ?";
        }
    }
}
