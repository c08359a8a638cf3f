/*
 * Holds the navigation argument for an order screen: the order id. It is read from a Bundle under
 * the key order_id, and two instances are compared by that id alone.
 */
package app.history;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.format.ObjectPrinter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OrderFragmentArgs implements NavArgs {
   public final String orderId;

   public OrderFragmentArgs(String orderId) {
      this.orderId = orderId;
   }

   @NotNull
   public static final OrderFragmentArgs fromBundle(@NotNull Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Sets the class loader before reading so that the bundle can unpack its values.
      bundle.setClassLoader(OrderFragmentArgs.class.getClassLoader());
      // A missing key and a present but null value fail with different IllegalArgumentException
      // messages.
      if (bundle.containsKey("order_id")) {
         String orderId = bundle.getString("order_id");
         if (orderId != null) {
            return new OrderFragmentArgs(orderId);
         } else {
            throw new IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue");
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OrderFragmentArgs)) {
         return false;
      } else {
         OrderFragmentArgs args = (OrderFragmentArgs) other;
         return !Intrinsics.areEqual(this.orderId, args.orderId) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      // Relies on a non-null id, which fromBundle guarantees. Equal ids give equal hashes, which
      // matches equals.
      return this.orderId.hashCode();
   }

   @Override
   public String toString() {
      // Passes the class-name prefix, the id and the closing parenthesis to ObjectPrinter.finish.
      return ObjectPrinter.finish(new StringBuilder("OrderFragmentArgs(orderId="), this.orderId, ")");
   }
}
