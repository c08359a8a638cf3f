// Stand-in for the device-signal SDK's coroutine body (R8-shortened name, not served by any registry; not among the app's jobs), as app.database.dao.FacilityDao.readOrDefault uses it.
package e6

/** The body of kind [kind] that runs [task]. */
class n_2(private val kind: Int, private val task: () -> Any?) : () -> Any? {

    override fun invoke(): Any? = task()
}
