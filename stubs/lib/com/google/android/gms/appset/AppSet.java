/*
 * Stand-in for Google Play services' app set id (play-services-appset): the client library is
 * served, but the Play services it asks are not on this device. This answers for them: one random
 * app set id per installation (kept in the "app_set_id_stand_in" preferences), scope app.
 */
package com.google.android.gms.appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class AppSet {
    private AppSet() {
    }

    public static AppSetIdClient getClient(Context context) {
        return () -> {
            SharedPreferences prefs = context.getSharedPreferences("app_set_id_stand_in", Context.MODE_PRIVATE);
            String id = prefs.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("id", id).apply();
            }
            return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
        };
    }
}
