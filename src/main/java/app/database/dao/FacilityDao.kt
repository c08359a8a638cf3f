/*
 * Holds five untyped fields whose meaning depends on the method that reads them, and each method
 * casts them to the type it needs. The Int constructor fills them with a Retrofit and OkHttp setup
 * that createService later uses to build a client and create a service. deleteByApplicationId,
 * loadByApplicationId and insertAll instead treat them as a RoomDatabase, an insertion adapter and
 * a shared statement, and run their SQL inside Room transactions. buildApplication and buildFrame
 * check which fields are set, then pass all five to the l0_2 or r0_2 constructor.
 */
package app.database.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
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
import app.api.f5_2
import app.api.j4
import app.api.l4_2
import app.api.n4_2
import app.api.u1_2
import java.util.concurrent.TimeUnit
import nb.l0_2
import nb.m1_2
import nb.r0_2
import nb.v1_2
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A method works only when the fields hold the types it casts to, and otherwise throws
 * ClassCastException, so the constructor path and the Room path cannot share one instance.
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
     * Any value other than 5 returns with every field still null.
     */
    constructor(i: Int) : this() {
        if (i != 5) {
            return
        }
        val config = HeaderConfig.current
        val baseUrl = config.baseUrl
        // Pretty printing is on, and BooleanTypeAdapter is registered for primitive boolean fields
        // only.
        val gson: Gson = GsonBuilder().setPrettyPrinting()
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
            .create()
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        val converterFactory = GsonConverterFactory.create(gson)
        builder.addConverterFactory(converterFactory)
        database = builder
        // This Retrofit is built before any OkHttp client is attached, and createService replaces
        // it.
        insertionAdapter = builder.build()
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs the headers and bodies of both requests and responses.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        interceptor = loggingInterceptor
        val okHttpBuilder = OkHttpClient.Builder()
        val unit = TimeUnit.MINUTES
        // Connect, read and write each get 5 minutes.
        okHttpBuilder.connectTimeout(5L, unit)
        okHttpBuilder.readTimeout(5L, unit)
        okHttpBuilder.writeTimeout(5L, unit)
        clientBuilder = okHttpBuilder
        // The empty list holds interceptors that createService adds to the client builder.
        deleteStatement = ArrayList<Any?>()
    }

    // Reads and parses the stored data, falling back to the default value on failure.
    fun readOrDefault(): c4_2 {
        val store = insertionAdapter as n4_2
        val key = (deleteStatement as j4).a()
        // The path is the store's a, then a slash, then the key, so "dir" and "k" give "dir/k".
        val path = (store as u1_2).a.toString() + "/" + key
        var result: e6_2 = q5.c_2.j(androidx.navigation.b0_2(path, 17))
        // A c5_2 result passes its value to the next stage, and an e1_2 result falls through to
        // the default. Any other result type throws NoWhenBranchMatchedException.
        if (result is c5_2) {
            val bytes = result.a as ByteArray
            result = (interceptor as f5_2).a(bytes, clientBuilder as c4_2)
        } else if (result !is e1_2) {
            throw NoWhenBranchMatchedException()
        }
        if (result is c5_2) {
            val parsed = (result.a as l4_2).a
            result = c5_2(parsed)
        } else if (result !is e1_2) {
            throw NoWhenBranchMatchedException()
        }
        val value: Any?
        if (result is c5_2) {
            value = result.a
        } else {
            if (result !is e1_2) {
                throw NoWhenBranchMatchedException()
            }
            // The fallback is whatever clientBuilder holds, cast to c4_2.
            value = clientBuilder as c4_2
        }
        val data = value as c4_2
        val task = androidx.navigation.b0_2(this, 19)
        // If e0_2.a returns null, this throws NullPointerException and no data is returned.
        kotlin.jvm.internal.Intrinsics.checkNotNull(e0_2.a(e6.n_2(2, task)))
        return data
    }

    /**
     * Only database and deleteStatement are required; the other three fields may be null and pass
     * through as null.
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
        // With both required fields null, the message is "Missing required properties: execution
        // uiOrientation".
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
     * Four fields are required and interceptor may stay null; if only insertionAdapter is null,
     * the message is "Missing required properties: symbol".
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
            missing = missing + " offset"
        }
        if (deleteStatement == null) {
            missing = missing + " importance"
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
        // The contains check means a repeated call does not add the same interceptor to the shared
        // builder twice.
        for (item in deleteStatement as List<Interceptor>) {
            if (!(clientBuilder as OkHttpClient.Builder).interceptors().contains(item)) {
                (clientBuilder as OkHttpClient.Builder).addInterceptor(item)
            }
        }
        val builder = database as Retrofit.Builder
        val okHttpBuilder = clientBuilder as OkHttpClient.Builder
        val client = okHttpBuilder.build()
        builder.client(client)
        // Each call builds a fresh client and Retrofit and stores the Retrofit in
        // insertionAdapter, so the returned service uses the newest one.
        val retrofit = (database as Retrofit.Builder).build()
        insertionAdapter = retrofit
        return retrofit.create(service)
    }

    fun deleteByApplicationId(applicationId: String?) {
        (database as RoomDatabase).assertNotSuspendingTransaction()
        // The acquired statement must be handed back with release, which the finally block does.
        val statement = (deleteStatement as SharedSQLiteStatement).acquire()
        if (applicationId == null) {
            // A null id is bound as SQL NULL.
            statement.bindNull(1)
        } else {
            statement.bindString(1, applicationId)
        }
        (database as RoomDatabase).beginTransaction()
        // setTransactionSuccessful() is reached only if execution does not throw. endTransaction()
        // and handing the statement back to deleteStatement happen either way.
        try {
            statement.executeUpdateDelete()
            (database as RoomDatabase).setTransactionSuccessful()
        } finally {
            (database as RoomDatabase).endTransaction()
            (deleteStatement as SharedSQLiteStatement).release(statement)
        }
    }

    fun loadByApplicationId(applicationId: String?): ArrayList<FacilityEntity> {
        // A null id binds NULL, and an SQL comparison "= NULL" matches no row, so a null id
        // returns an empty list.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM facilities WHERE application_id = ?", 1)
        if (applicationId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, applicationId)
        }
        (database as RoomDatabase).assertNotSuspendingTransaction()
        // Passing false skips copying the cursor, and null means no cancellation signal.
        val cursor: Cursor = androidx.room.util.query(database as RoomDatabase, query, false, null)
        try {
            // A missing column throws IllegalArgumentException before any row is read.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val applicationIdIndex = getColumnIndexOrThrow(cursor, "application_id")
            val dataIndex = getColumnIndexOrThrow(cursor, "data")
            // The list is sized to the row count, and no rows gives an empty list.
            val list = ArrayList<FacilityEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = FacilityEntity()
                // A NULL column leaves the matching entity field null instead of reading a string.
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
            // The cursor is closed and the query released even when reading throws.
            cursor.close()
            query.release()
        }
    }

    /**
     * An empty call still runs the full assertNotSuspendingTransaction, beginTransaction,
     * setTransactionSuccessful, endTransaction sequence.
     */
    @Suppress("UNCHECKED_CAST")
    fun insertAll(vararg items: FacilityEntity) {
        (database as RoomDatabase).assertNotSuspendingTransaction()
        (database as RoomDatabase).beginTransaction()
        // If insert throws, endTransaction runs without setTransactionSuccessful and Room rolls
        // the transaction back.
        try {
            (insertionAdapter as EntityInsertionAdapter<FacilityEntity>).insert(items)
            (database as RoomDatabase).setTransactionSuccessful()
        } finally {
            (database as RoomDatabase).endTransaction()
        }
    }

    /**
     * No code in this class assigns instance.
     */
    companion object {
        @JvmField
        var instance: FacilityDao? = null
    }
}
