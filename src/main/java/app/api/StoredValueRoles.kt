// Stand-in for the device-signal SDK's stored-value reader (R8-shortened names, not served by any registry; not among the app's jobs), only the members app.database.dao.FacilityDao.readOrDefault uses.
package app.api

/** A stored value, and the default that readOrDefault falls back to. */
class c4_2

/** Where values are stored. */
interface n4_2

/** The stored value's key: [a] its file name. */
interface j4 {
    fun a(): String
}

/** A parsed value: [a] the value. */
class l4_2(@JvmField val a: Any?)
