package util

import com.google.gson.Gson
import json.GsonHolder

/** The app's one Gson. */
fun gsonFinal(): Gson = GsonHolder.getGson()
