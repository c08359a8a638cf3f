package app.database.dao;

import h1.x_2;

/**
 * queryType picks the SQL returned by d. The per-application form needs application_id bound at
 * index 1 before it runs.
 */
public final class DeleteMenuItemsEntityQuery extends l.e_2 {
    public final int queryType;

    public DeleteMenuItemsEntityQuery(x_2 database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String d() {
        // 0 clears the whole table, any other type clears one application's rows.
        switch (this.queryType) {
            case 0:
                return "DELETE FROM menu_items_entity";
            default:
                return "DELETE FROM menu_items_entity WHERE application_id = ?";
        }
    }
}
