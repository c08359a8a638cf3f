/*
 * Supplies one of three fixed DELETE statements on modifier_items, chosen by kind: 0 clears the
 * table, 1 deletes by application id, and any other value, such as 2, deletes by menu item id.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class ModifierItemDeleteQuery extends SharedSQLiteStatement {

    public ModifierItemDeleteQuery(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

   @Override
   public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM modifier_items";
            case 1:
                return "DELETE FROM modifier_items WHERE application_id = ?";
            default:
                return "DELETE FROM modifier_items WHERE menu_item_id = ?";
        }
   }

    public final int kind;
}
