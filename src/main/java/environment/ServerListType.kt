package environment

import com.google.gson.reflect.TypeToken

/** Gson type of the bundled server list. */
class ServerListType : TypeToken<ArrayList<Any?>>()
