package logging

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands the bundle to the screen below as this fragment's result (ErrorLogger.sendFragmentResult). */
fun Fragment.logParams(params: Bundle) {
    ErrorLogger.sendFragmentResult(params, this)
}
