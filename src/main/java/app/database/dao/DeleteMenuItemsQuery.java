package app.database.dao;

import h1.x_2;

/**
 * queryType picks the SQL returned by d. The per-application form has one placeholder, which
 * callers bind at index 1.
 */
public final class DeleteMenuItemsQuery extends l.e_2 {
    public final int queryType;

    public DeleteMenuItemsQuery(x_2 database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String d() {
        // 0 clears the whole table, any other type clears one application's rows.
        switch (this.queryType) {
            case 0:
                return "DELETE FROM menu_items";
            default:
                return "DELETE FROM menu_items WHERE application_id = ?";
        }
    }
}
