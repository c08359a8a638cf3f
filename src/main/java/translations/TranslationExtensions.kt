package translations

import android.widget.TextView
import translation.Translations

/** The view shows the translation of this key, or [default]. */
fun String.setTranslatedText(default: String, view: TextView) {
    Translations.setTranslatedText(this, default, view)
}

/** This view shows the translation of [key], or [default]. */
fun TextView.setTranslatedText(key: String, default: String) {
    Translations.setTranslatedText(key, default, this)
}
