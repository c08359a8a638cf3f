/*
 * Runnable whose kind picks one of two splash jobs. Kind 0 builds a MainActivity intent marked
 * fromChangeLanguage and rotates the splash container; through SplashNavigationCallback, the
 * intent starts once the animation ends. Any other kind deletes all item entities, then runs the
 * item DAO's shared statement in its own transaction. The owner is untyped: kind 0 needs a
 * SplashActivity, and the other kind never reads it.
 */
package app.splash;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.FacilityDao;

import com.ixravel.database.AppDatabase;
import com.ixravel.main.MainActivity;
import com.ixravel.splash.SplashActivity;

import com.jasmisbahrain.android.R;

import config.AppConfig;

public final class SplashTask implements Runnable {
    public final int kind;

    public final Object owner;

    public SplashTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                SplashActivity activity = (SplashActivity) owner;
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("fromChangeLanguage", true);
                // The container rotates from 0 to -90 degrees before the start.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                View root = activity.findViewById(R.id.container);
                WindowManager windowManager = activity.getWindowManager();
                // Passing this task lets the callback reach the activity through owner once the
                // rotation completes.
                AppConfig.animateRotation(0.0f, -90.0f, true, root, windowManager, new SplashNavigationCallback(this, intent));
                return;
            }
            default: {
                AppDatabase instance = AppDatabase.getInstance();
                instance.getItemEntityDao().deleteAll();
                FacilityDao menuItemDao = instance.getItemDao();
                // delete statement run inside a transaction
                RoomDatabase database = (RoomDatabase) menuItemDao.database;
                // Room throws here if called inside a suspending transaction. Its beginTransaction
                // also rejects the main thread unless the database allows it.
                database.assertNotSuspendingTransaction();
                // The cached shared statement is acquired once and released in the finally block,
                // so it can be reused by later calls.
                SupportSQLiteStatement acquire = ((SharedSQLiteStatement) menuItemDao.clientBuilder).acquire();
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // Without this call, endTransaction rolls the statement's changes back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    ((SharedSQLiteStatement) menuItemDao.clientBuilder).release(acquire);
                }
                return;
            }
        }
    }
}
