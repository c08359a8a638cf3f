// Merged callback (R8-shortened name); kind picks the role.
// Kind 0 (device-signal SDK, app.lambda.LambdaWrapper; not among the app's jobs): a failed task's error is set on the parent request.
// Kind 28 (MenuItemFragment's size list, more than three sizes): a picked size row is passed on to the screen (first) as its size pick.
package androidx.fragment.app

import com.google.android.gms.tasks.OnFailureListener
import com.ixravel.solosdk.api.models.objects.ModifierItem
import menu.SizeSelectListener

class o0_2(@JvmField val first: Any?, @JvmField val kind: Int) : OnFailureListener, SizeSelectListener {
    override fun onFailure(error: Exception) {
        (first as app.api.e2_2).value = error
    }

    override fun onSizeSelected(modifierItem: ModifierItem) {
        (first as SizeSelectListener).onSizeSelected(modifierItem)
    }
}
