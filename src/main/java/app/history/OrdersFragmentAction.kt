/*
 * Installs a close handler chosen by the action code. Code 0 passes an
 * OrdersNavigationClickListener with code 0 to MainActivity.setCloseButton. Any other code sets a
 * listener with code 1 directly on the NavigationActivity top bar's closeButton.
 */
package app.history

import app.binding.TopBarBinding
import com.ixravel.history.views.OrdersFragment
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity

class OrdersFragmentAction(private val fragment: OrdersFragment, private val action: Int) : (Any?) -> Unit {

  override operator fun invoke(invoked: Any?) {
    when (action) {
      0 -> {
        val activity = invoked as MainActivity
        activity.setCloseButton(OrdersNavigationClickListener(this.fragment, 0))
      }
      else -> {
        val activity = invoked as NavigationActivity
        (activity.binding.secondaryView as TopBarBinding).closeButton.setOnClickListener(OrdersNavigationClickListener(this.fragment, 1))
      }
    }
  }
}
