package com.peldalio.sdk.android.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Shows the fragment in the container, replacing what was there. */
internal fun FragmentActivity.addFragment(fragment: Fragment, containerId: Int) {
    supportFragmentManager.beginTransaction()
        .replace(containerId, fragment)
        .commitNow()
}
