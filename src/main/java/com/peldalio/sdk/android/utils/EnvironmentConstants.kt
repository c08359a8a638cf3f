package com.peldalio.sdk.android.utils

import com.peldalio.shared.util.Environment

internal object EnvironmentConstants {
    /** The provider environment this build talks to. */
    val ENVIRONMENT = Environment.Production
}
