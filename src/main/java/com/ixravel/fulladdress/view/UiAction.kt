package com.ixravel.fulladdress.view

/**
 * The same UI action runnable as [ActionRunnable] (kinds 9 to 12 are the home page's), under the
 * name the menu home page uses.
 */
typealias UiAction = ActionRunnable
