package com.peldalio.sdk.android.common

import com.peldalio.shared.errorhandling.AppException

/** The error the SDK hands to its callers: the shared layer's AppException. */
typealias PeldaLioError = AppException
