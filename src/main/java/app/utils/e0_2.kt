// Stand-in for the device-signal SDK's coroutine runner (R8-shortened name, not served by any registry; not among the app's jobs), only the member app.database.dao.FacilityDao.readOrDefault uses.
package app.utils

object e0_2 {
    /** Runs [body] and returns what it returns. */
    @JvmStatic
    fun a(body: () -> Any?): Any? = body()
}
