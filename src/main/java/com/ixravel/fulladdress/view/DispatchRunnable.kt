package com.ixravel.fulladdress.view

/**
 * The same UI action runnable as [ActionRunnable] (kind 14 is the order-type store list's), under
 * the name the dispatch lambdas use.
 */
typealias DispatchRunnable = ActionRunnable
