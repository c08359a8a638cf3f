package com.peldalio.shared.domain.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A Flow that callers outside coroutines can collect: collectCommon runs the flow in the
 * background and hands each value to the callback, on the collecting thread.
 */
class CommonFlow<T>(private val origin: Flow<T>) : Flow<T> by origin {
    fun collectCommon(callback: (T) -> Unit): Job =
        onEach { callback(it) }.launchIn(CoroutineScope(Dispatchers.IO))
}

fun <T> Flow<T>.asCommonFlow(): CommonFlow<T> = CommonFlow(this)
