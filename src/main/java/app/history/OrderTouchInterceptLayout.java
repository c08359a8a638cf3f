/*
 * Wraps the order screen's map in a frame layout. On each touch down and touch up, it tells the
 * order fragment's scroll view not to intercept the gesture, then dispatches the event normally so
 * the map still receives it.
 */
package app.history;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.binding.DetailsBinding;

import com.ixravel.history.views.OrderFragment;
import com.ixravel.history.views.OrderSupportMapFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrderTouchInterceptLayout extends FrameLayout {
   /**
    * Its overlay leads to the OrderFragment whose binding holds the scroll view.
    */
   public final OrderSupportMapFragment mapFragment;

   public OrderTouchInterceptLayout(OrderSupportMapFragment mapFragment, FragmentActivity activity) {
      super(activity);
      this.mapFragment = mapFragment;
   }

   // Keeps the order screen's scroll view from taking over touches that start on the map.
   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      int action = event.getAction();
      // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Moves and other actions pass through without
      // touching the scroll view.
      if (action != 0) {
         if (action == 1) {
            OrderRefreshListener listener = this.mapFragment.overlay;
            listener.getClass();
            OrderFragment fragment = listener.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            DetailsBinding binding = fragment.binding;
            if (binding != null) {
               binding.scrollView.requestDisallowInterceptTouchEvent(true);
            } else {
               // Reaching this point means the fragment's binding was never set, and the method
               // throws instead of continuing.
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         }
      } else {
         OrderRefreshListener listener = this.mapFragment.overlay;
         listener.getClass();
         OrderFragment fragment = listener.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         DetailsBinding binding = fragment.binding;
         if (binding != null) {
            binding.scrollView.requestDisallowInterceptTouchEvent(true);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      }

      // Runs for every action, so the map still gets the full gesture after the scroll view has
      // been told not to intercept.
      return super.dispatchTouchEvent(event);
   }
}
