// Stand-in for the device-signal SDK's tasks (R8-shortened name, not served by any registry; not among the app's jobs), as app.database.dao.FacilityDao.readOrDefault uses them.
package androidx.navigation

import java.io.File

/**
 * kind 17 reads the bytes of the file at path [owner]; kind 19 is the task readOrDefault runs on
 * its FacilityDao after the read, whose body is not in the sources: it throws.
 */
class b0_2(private val owner: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            17 -> return File(owner as String).readBytes()
            else -> throw UnsupportedOperationException("not in the sources")
        }
    }
}
