package app.api

import android.location.Location

class LatchResultSetter(val holder: ResultLatch, val kind: Int) : (Any?) -> Any? {
    private fun setResult(value: t5.a_2?) {
        if (holder.latch.count == 0L) {
            holder.lateResultHandler.javaClass
            return
        }
        holder.value = value
        holder.latch.countDown()
    }

    private fun setLocation(value: Location?) {
        if (holder.latch.count == 0L) {
            holder.lateResultHandler.javaClass
            return
        }
        holder.value = value
        holder.latch.countDown()
    }

    private fun setString(value: String?) {
        if (holder.latch.count == 0L) {
            holder.lateResultHandler.javaClass
            return
        }
        holder.value = value
        holder.latch.countDown()
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val value = p1 as t5.a_2?
                val re = setResult(value)
                return re
            }
            1 -> {
                val value = p1 as Location?
                val re = setLocation(value)
                return re
            }
            else -> {
                val value = p1 as String?
                val re = setString(value)
                return re
            }
        }
    }
}
