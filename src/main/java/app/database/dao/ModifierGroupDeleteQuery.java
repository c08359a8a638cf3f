/*
 * Supplies one of three fixed DELETE statements on modifier_groups, chosen by the kind given to
 * the constructor: 0 clears the table, 1 deletes by application id, and any other value deletes by
 * menu item id.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class ModifierGroupDeleteQuery extends SharedSQLiteStatement {

    public ModifierGroupDeleteQuery(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

   @Override
   public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM modifier_groups";
            case 1:
                return "DELETE FROM modifier_groups WHERE application_id = ?";
            default:
                return "DELETE FROM modifier_groups WHERE menu_item_id = ?";
        }
   }

    public final int kind;
}
