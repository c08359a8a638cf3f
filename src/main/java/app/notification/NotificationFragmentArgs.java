/*
 * Holds the single required navigation argument of the notification detail screen and rebuilds it
 * from a Bundle. fromBundle accepts the bundle only when it contains a non-null "notification_id"
 * string and throws IllegalArgumentException otherwise. Equality, hashing and printing all use
 * that one field.
 */
package app.notification;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.format.ObjectPrinter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NotificationFragmentArgs implements NavArgs {
    public final String notificationId;

    public NotificationFragmentArgs(String notificationId) {
        this.notificationId = notificationId;
    }

    @NotNull
    public static final NotificationFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before the bundle is read so its contents unpack with this app's
        // classes.
        bundle.setClassLoader(NotificationFragmentArgs.class.getClassLoader());
        // A key that is present but maps to null is reported apart from a key that is absent, each
        // with its own IllegalArgumentException message.
        if (bundle.containsKey("notification_id")) {
            String string = bundle.getString("notification_id");
            if (string != null) {
                return new NotificationFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"notification_id\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"notification_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.notificationId, ((NotificationFragmentArgs) obj).notificationId);
    }

    @Override
    public final int hashCode() {
        // fromBundle never creates an instance with a null id, but the public constructor does not
        // check, and a null id would make this call throw.
        return this.notificationId.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectPrinter.print(new StringBuilder("NotificationFragmentArgs(notificationId="), this.notificationId, ")");
    }
}
