package tokens

import com.google.gson.reflect.TypeToken

/** The Gson type of a list of strings. */
class StringListToken : TypeToken<List<String>>()
