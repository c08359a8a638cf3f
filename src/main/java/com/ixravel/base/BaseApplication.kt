package com.ixravel.base

import android.app.Application
import android.content.Context

import androidx.core.content.res.ResourcesCompat

import b2.j_2

import com.jasmisbahrain.android.R
import com.ixravel.database.AppDatabase
import com.ixravel.util.hmac.HmacHeaderInterceptor
import com.ixravel.util.obfuscator.Keychain
import com.ixravel.util.obfuscator.reveal

import common.Fonts

import h1.r_2
import h1.v
import h1.w_2
import h1.x_2

import io.shipbook.shipbooksdk.R as ShipbookR

import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.BitSet

import l1.h_2
import l1.i_2

import app.database.migrations.Migration10To11
import app.database.migrations.Migration4To5
import app.database.migrations.Migration5To6
import app.database.migrations.Migration6To7
import app.database.migrations.Migration7To8
import app.database.migrations.Migration8To9
import app.database.migrations.Migration9To10

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

import utils.CachePreferences
import utils.EncryptedPreferences
import utils.PreferencesHelper
import utils.SettingsManager

class BaseApplication : Application(), j_2 {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs in attachBaseContext, before onCreate and before Koin starts.
        b1.a_2.d(this)
    }

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidLogger()
            androidContext(this@BaseApplication)
        }

        ya.g_2.f(this)
        q4.d0_2.k(this)
        r4.k_2.b
        r4.l_2.c
        rc.b_2.r(this, null)

        // Build the Room database once and keep it as the shared instance
        if (AppDatabase.instance == null) {
            val databaseName = packageName.replace(".", "_") + "_db"
            // The name always ends in "_db", so it is never blank. For example, package "a.b.c"
            // gives "a_b_c_db".
            require(!databaseName.isBlank()) {
                "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
            }
            val callbacks = ArrayList<Any>()
            val typeConverters = ArrayList<Any>()
            val autoMigrationSpecs = ArrayList<Any>()
            val journalMode = v.AUTOMATIC
            val migrationContainer = w_2(0)
            val migrationsNotRequiredFrom = LinkedHashSet<Int>()
            val migrationList = ArrayList<i1.a_2>()
            migrationList.add(Migration4To5)
            migrationList.add(Migration5To6)
            migrationList.add(Migration6To7)
            migrationList.add(Migration7To8)
            migrationList.add(Migration8To9)
            migrationList.add(Migration9To10)
            migrationList.add(Migration10To11)
            val migrations = migrationList.toTypedArray()
            val versions = HashSet<Int>()
            for (migration in migrations) {
                versions.add(migration.a)
                versions.add(migration.b)
            }
            migrationContainer.a(*migrations)
            val executor = n.b_2.d
            for (version in versions) {
                // The set is created empty and nothing is added to it, so this check passes.
                // Adding any start or end version of the listed migrations to it would fail
                // startup.
                require(!migrationsNotRequiredFrom.contains(version)) {
                    "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: $version"
                }
            }
            val factory = dc.e_2()
            val resolvedJournalMode = journalMode.`resolve$room_runtime_release`(this)
            val configuration = h1.c_2(
                this, databaseName, factory, migrationContainer, callbacks, true, resolvedJournalMode,
                executor, executor, false, true, migrationsNotRequiredFrom, typeConverters, autoMigrationSpecs
            )

            // Locate the generated implementation class next to AppDatabase
            val fullPackage = AppDatabase::class.java.getPackage()!!.name
            var canonicalName = AppDatabase::class.java.canonicalName!!
            // For AppDatabase in package "a.b", the canonical name "a.b.AppDatabase" drops "a.b"
            // plus the dot and becomes "AppDatabase", giving "a.b.AppDatabase_Impl". A nested
            // "Outer.Inner" would become "Outer_Inner_Impl".
            if (fullPackage.length != 0) {
                canonicalName = canonicalName.substring(fullPackage.length + 1)
            }
            val implName = canonicalName.replace('.', '_') + "_Impl"
            val implInstance: Any = try {
                val implClass = Class.forName(
                    if (fullPackage.length == 0) implName else "$fullPackage.$implName", true,
                    AppDatabase::class.java.classLoader
                )
                // This needs an accessible no-argument constructor. Reflection failures are
                // rethrown as RuntimeException so startup stops.
                implClass.newInstance()
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(
                    "Cannot find implementation for " + AppDatabase::class.java.canonicalName + ". " + implName + " does not exist"
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot access the constructor " + AppDatabase::class.java.toString() + ".canonicalName")
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to create an instance of " + AppDatabase::class.java.toString() + ".canonicalName")
            }
            val database = implInstance as x_2
            database.c = database.e(configuration)

            // Match every required auto migration spec against the supplied ones
            val requiredSpecs = database.h()
            val usedSpecs = BitSet()
            val specMap = database.g
            val specs = configuration.o
            for (specClass in requiredSpecs) {
                var foundIndex = -1
                // This searches from the last supplied spec backwards, so if two supplied specs
                // match, the later one wins. The BitSet records which specs were claimed.
                for (i in specs.indices.reversed()) {
                    if (specClass.isAssignableFrom(specs[i].javaClass)) {
                        usedSpecs.set(i)
                        foundIndex = i
                        break
                    }
                }
                require(foundIndex >= 0) {
                    "A required auto migration spec (" + specClass.canonicalName + ") is missing in the database configuration."
                }
                specMap.put(specClass, specs[foundIndex])
            }
            // Every supplied spec must have been claimed by some required class. A spare one fails
            // startup here rather than being silently ignored.
            for (i in specs.indices.reversed()) {
                require(usedSpecs.get(i)) {
                    "Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder."
                }
            }

            // Register auto migrations that are not already covered
            for (migration in database.f(specMap)) {
                val startVersion = migration.a
                val container = configuration.d
                val migrationsByStart = container.a
                // An auto migration is skipped when a migration with the same start and end
                // versions is already registered, so the hand-written migrations listed above take
                // precedence.
                if (migrationsByStart.containsKey(startVersion)) {
                    val targets = migrationsByStart[startVersion] ?: emptyMap()
                    if (targets.containsKey(migration.b)) {
                        continue
                    }
                }
                container.a(migration)
            }
            x_2.n(h1.b0_2::class.java, database.g())
            x_2.n(h1.b_2::class.java, database.g())
            val invalidationTracker = database.d
            val writeAheadLogging = configuration.g == v.WRITE_AHEAD_LOGGING
            database.g().setWriteAheadLoggingEnabled(writeAheadLogging)
            database.f = configuration.e
            database.b = configuration.h
            ArrayDeque<Any>()
            database.e = configuration.f
            val intent = configuration.j
            // This is only set up when configuration.j is non-null. In that case the database name
            // is required and a null one fails at once.
            if (intent != null) {
                val name = requireNotNull(configuration.b) { "Required value was null." }
                val context = configuration.a
                val queryExecutor = invalidationTracker.a.b
                r_2(context, name, intent, invalidationTracker, queryExecutor)
            }

            // Match every required type converter against the supplied ones
            val requiredConverters = database.i()
            val usedConverters = BitSet()
            val converters = configuration.n
            for (entry in requiredConverters.entries) {
                val daoClass = entry.key
                for (converterClass in entry.value) {
                    var foundIndex = -1
                    // This is the same backwards search as for the specs: the last matching
                    // converter wins and is marked as used.
                    for (i in converters.indices.reversed()) {
                        if (converterClass.isAssignableFrom(converters[i].javaClass)) {
                            usedConverters.set(i)
                            foundIndex = i
                            break
                        }
                    }
                    require(foundIndex >= 0) {
                        "A required type converter (" + converterClass + ") for " + daoClass.canonicalName + " is missing in the database configuration."
                    }
                    database.k.put(converterClass, converters[foundIndex])
                }
            }
            // A supplied converter that no entity or DAO asked for fails startup.
            for (i in converters.indices.reversed()) {
                if (!usedConverters.get(i)) {
                    throw IllegalArgumentException(
                        "Unexpected type converter " + converters[i] + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                    )
                }
            }
            // The instance is published only after every check above has passed. A failed check
            // throws and leaves it null.
            AppDatabase.instance = database as AppDatabase
        }

        //Encrypted Caching
        if (EncryptedPreferences.instance == null) {
            val encryptedPreferences = EncryptedPreferences()
            // Key and file errors are wrapped and rethrown, so startup aborts rather than leaving
            // preferences unset. The instance and context are assigned only after success.
            try {
                val masterKeyBuilder = h_2(this)
                masterKeyBuilder.b(i_2.AES256_GCM)
                encryptedPreferences.preferences = l1.f_2.a(
                    this, "Generic_SharedPreferences", masterKeyBuilder.a(),
                    l1.d_2.AES256_SIV, l1.e_2.AES256_GCM
                )
            } catch (e: GeneralSecurityException) {
                throw RuntimeException(e)
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
            EncryptedPreferences.instance = encryptedPreferences
            EncryptedPreferences.context = this
        }
        //Encrypted Caching

        //Centralized Caching
        if (CachePreferences.instance == null) {
            val cachePreferences = CachePreferences()
            // Mode 0 is Context.MODE_PRIVATE.
            cachePreferences.preferences = getSharedPreferences("Cache", 0)
            CachePreferences.instance = cachePreferences
        }
        //Centralized Caching

        if (SettingsManager.instance == null) {
            SettingsManager.instance = SettingsManager(this)
        }

        //Fonts
        if (Fonts.instance == null) {
            val fonts = Fonts()
            fonts.light = ResourcesCompat.getFont(this, R.font.cairo_light)
            fonts.regular = ResourcesCompat.getFont(this, R.font.cairo_regular)
            fonts.bold = ResourcesCompat.getFont(this, R.font.cairo_bold)
            fonts.semiBold = ResourcesCompat.getFont(this, R.font.cairo_semibold)
            fonts.black = ResourcesCompat.getFont(this, R.font.cairo_black)
            Fonts.instance = fonts
        }
        //Fonts

        val shared = getSharedPreferences(PreferencesHelper.PREFERENCES_NAME, 0)
        PreferencesHelper.preferences = shared

        e5.d0_2.a(this, nb.k0_2.O0())

        // This depends on SettingsManager.instance, which is assigned above, so it must stay after
        // that block.
        xi.c_2
            .y().I(SettingsManager.getInstance().getLanguage())

        // Add the HTTP client interceptors
        bh.f_2.f.e.add(l4.b_2(this))
        bh.f_2.f.e.add(HmacHeaderInterceptor())

        // Init shipbook
        val appId = reveal(Keychain.SHIP_BOOK_APP_ID)
        val appKey = reveal(Keychain.SHIP_BOOK_APP_KEY)
        ul.h_2.a
        try {
            ul.h_2.d = this
            val filesDir = ul.h_2.a()?.filesDir
            val configFile = File(filesDir, "config.json")
            ul.h_2.i = configFile
            // Prefer a stored config file, otherwise fall back to the bundled one
            if (configFile.isFile && configFile.length() > 0L) {
                ul.h_2.c(configFile.readText())
            } else {
                val stream = ul.h_2.a()!!.resources.openRawResource(ShipbookR.raw.config)
                val text = stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                ul.h_2.c(text)
            }
            ul.h_2.g = appKey
            ul.h_2.f = null
            ul.h_2.h = tl.n_2(appId, appKey)
            ul.h_2.b()
        } catch (e: Throwable) {
            ql.c_2.b(ul.h_2.c, "login file failed", e)
        }
        ql.c_2.a = false

        dg.d_2.b
        dg.d_2(applicationContext)
        applicationContext
    }
}
