package theme

import android.content.Context
import logging.ErrorLogger

/** The brand's primary color (ErrorLogger.getPrimaryColor). */
fun Context.primaryColor(): Int = ErrorLogger.getPrimaryColor(this)
