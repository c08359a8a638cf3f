package app.database.dao

import android.database.Cursor
import androidx.compose.foundation.text.input.internal.g_2
import androidx.fragment.app.c0_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixravel.database.entities.FacilityEntity
import com.ixravel.solosdk.util.BooleanTypeAdapter
import config.HeaderConfig
import app.utils.e0_2
import app.api.c4_2
import app.api.c5_2
import app.api.e1_2
import app.api.e6_2
import app.api.f3_2
import app.api.f5_2
import app.api.j4
import app.api.l4_2
import app.api.n4_2
import app.api.u1_2
import h1.a0_2
import h1.x_2
import java.util.concurrent.TimeUnit
import n5.g0_2
import nb.l0_2
import nb.m1_2
import nb.r0_2
import nb.v1_2
import tp.b0_2

/**
 * Five untyped fields are shared by all methods, and each method casts them to its own types. A
 * field must hold the type a method expects before that method is called.
 */
class FacilityDao() {

    @JvmField
    var database: Any? = null

    @JvmField
    var insertionAdapter: Any? = null

    @JvmField
    var interceptor: Any? = null

    @JvmField
    var clientBuilder: Any? = null

    @JvmField
    var deleteStatement: Any? = null

    /**
     * Only 5 builds the network setup. Any other value leaves every field null.
     */
    constructor(i: Int) : this() {
        if (i != 5) {
            return
        }
        val config = HeaderConfig.current
        val baseUrl = config.baseUrl
        // Primitive boolean fields are read and written through BooleanTypeAdapter. Pretty
        // printing only changes serialized output.
        val gson: Gson = GsonBuilder().setPrettyPrinting()
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
            .create()
        val builder = f3_2()
        builder.b(baseUrl)
        val converterFactory = lq.a_2.c(gson)
        builder.a.add(converterFactory)
        database = builder
        insertionAdapter = builder.c()
        val loggingInterceptor = fq.c_2(0)
        loggingInterceptor.c = fq.a_2.BODY
        interceptor = loggingInterceptor
        val okHttpBuilder = b0_2()
        val unit = TimeUnit.MINUTES
        // Each timeout set on this builder is five minutes.
        okHttpBuilder.b(5L, unit)
        okHttpBuilder.x = up.b_2.b(5L, unit)
        okHttpBuilder.c(5L, unit)
        clientBuilder = okHttpBuilder
        // Starts empty. createService adds each entry to the client builder.
        deleteStatement = ArrayList<Any?>()
    }

    // Reads and parses the stored data, falling back to the default value on failure.
    fun readOrDefault(): c4_2 {
        val store = insertionAdapter as n4_2
        val key = (deleteStatement as j4).a()
        val path = (store as u1_2).a + "/" + key
        var result: e6_2 = q5.c_2.j(androidx.navigation.b0_2(path, 17))
        // A c5_2 result passes its value to the next stage, and an e1_2 result falls through to
        // the default. Any other result type throws c0_2.
        if (result is c5_2) {
            val bytes = result.a as ByteArray
            result = (interceptor as f5_2).a(bytes, clientBuilder as c4_2)
        } else if (result !is e1_2) {
            throw c0_2()
        }
        if (result is c5_2) {
            val parsed = (result.a as l4_2).a
            result = c5_2(parsed)
        } else if (result !is e1_2) {
            throw c0_2()
        }
        val value: Any?
        if (result is c5_2) {
            value = result.a
        } else {
            if (result !is e1_2) {
                throw c0_2()
            }
            // The fallback value is whatever clientBuilder holds.
            value = clientBuilder as c4_2
        }
        val data = value as c4_2
        val task = androidx.navigation.b0_2(this, 19)
        kotlin.jvm.internal.o_2.c(e0_2.a(e6.n_2(2, task)))
        return data
    }

    /**
     * Only database and deleteStatement are required. With both null the message is "Missing
     * required properties: execution uiOrientation".
     */
    fun buildApplication(): l0_2 {
        var missing: String
        if (database == null) {
            missing = " execution"
        } else {
            missing = ""
        }
        if (deleteStatement == null) {
            missing = missing + " uiOrientation"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return l0_2(
            database as m1_2?,
            insertionAdapter as v1_2?,
            interceptor as v1_2?,
            clientBuilder as Boolean?,
            deleteStatement as Int?
        )
    }

    /**
     * interceptor may be null, but the other four fields are required. Each name carries a leading
     * space so that missing names read as a space-separated list.
     */
    fun buildFrame(): r0_2 {
        var missing: String
        if (database == null) {
            missing = " pc"
        } else {
            missing = ""
        }
        if (insertionAdapter == null) {
            missing = missing + " symbol"
        }
        if (clientBuilder == null) {
            missing = g_2.r(missing, " offset")
        }
        if (deleteStatement == null) {
            missing = g_2.r(missing, " importance")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return r0_2(
            database as Long?,
            insertionAdapter as String?,
            interceptor as String?,
            clientBuilder as Long?,
            deleteStatement as Int?
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun createService(service: Class<*>): Any? {
        // The contains check stops repeated calls from adding the same entry twice.
        for (item in deleteStatement as List<tp.v>) {
            if (!(clientBuilder as b0_2).c.contains(item)) {
                (clientBuilder as b0_2).a(item)
            }
        }
        val builder = database as f3_2
        val okHttpBuilder = clientBuilder as b0_2
        // The client is built after the loop, so it includes every entry added above.
        val client = tp.d0_2(okHttpBuilder)
        builder.d = client
        val retrofit = (database as f3_2).c()
        // insertionAdapter is replaced by the newly built instance on every call.
        insertionAdapter = retrofit
        return retrofit.b(service)
    }

    fun deleteByApplicationId(applicationId: String?) {
        (database as x_2).b()
        val statement = (deleteStatement as l.e_2).a()
        // A null id is bound through its own call rather than passed as a string.
        if (applicationId == null) {
            statement.H(1)
        } else {
            statement.g(1, applicationId)
        }
        (database as x_2).c()
        // m() is reached only if execution does not throw. j() and handing the statement back to
        // deleteStatement happen either way.
        try {
            statement.i()
            (database as x_2).m()
        } finally {
            (database as x_2).j()
            (deleteStatement as l.e_2).o(statement)
        }
    }

    fun findByApplicationId(applicationId: String?): ArrayList<FacilityEntity> {
        // The query has no ORDER BY, so row order is not defined.
        val query = a0_2.s(1, "SELECT * FROM facilities WHERE application_id = ?")
        if (applicationId == null) {
            query.H(1)
        } else {
            query.g(1, applicationId)
        }
        (database as x_2).b()
        val cursor: Cursor = q5.c_2.M(database as x_2, query)
        try {
            // Column indexes are looked up once, before the row loop.
            val idIndex = g0_2.E(cursor, "id")
            val applicationIdIndex = g0_2.E(cursor, "application_id")
            val dataIndex = g0_2.E(cursor, "data")
            val list = ArrayList<FacilityEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = FacilityEntity()
                // A SQL NULL in any column becomes null on the entity.
                if (cursor.isNull(idIndex)) {
                    entity.id = null
                } else {
                    entity.id = cursor.getString(idIndex)
                }
                if (cursor.isNull(applicationIdIndex)) {
                    entity.applicationId = null
                } else {
                    entity.applicationId = cursor.getString(applicationIdIndex)
                }
                if (cursor.isNull(dataIndex)) {
                    entity.data = null
                } else {
                    entity.data = cursor.getString(dataIndex)
                }
                list.add(entity)
            }
            return list
        } finally {
            cursor.close()
            query.G()
        }
    }

    /**
     * An empty call still runs the full b, c, m, j sequence.
     */
    fun insertAll(vararg items: FacilityEntity) {
        (database as x_2).b()
        (database as x_2).c()
        try {
            (insertionAdapter as h1.e_2).u(items)
            (database as x_2).m()
        } finally {
            (database as x_2).j()
        }
    }

    companion object {
        @JvmField
        var instance: FacilityDao? = null
    }
}
