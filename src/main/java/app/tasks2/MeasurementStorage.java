package app.tasks2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Event storage of the measurement code (set up by DispatchRunnable kind 5).
 */
public class MeasurementStorage extends MeasurementComponent {
    public boolean open;
    /** The MeasurementRuntime whose context holds the database. */
    public Object runtime;
    private SQLiteOpenHelper helper;

    public MeasurementStorage(AppMeasurementContext context) {
        super(context);
    }

    public void open() {
        open = true;
    }

    public void ensureInitialized() {
        context.getScheduler().ensureOnWorkerThread();
    }

    public SQLiteDatabase getWritableDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(((MeasurementRuntime) runtime).context, "google_app_measurement.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS default_event_params (app_id TEXT NOT NULL, parameters BLOB NOT NULL, PRIMARY KEY (app_id))");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
