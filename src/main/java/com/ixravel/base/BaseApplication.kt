/*
 * Runs once per process at start-up and fills a set of process-wide singletons: Koin, Firebase,
 * the Room database, encrypted and plain shared preferences, settings, fonts, HTTP interceptors
 * and a config loaded from a file or a raw resource. Each singleton is built only while its static
 * instance is still null, and the instance is set only after its set-up has finished. The Room
 * database is put together by hand, in the steps Room's builder would take. Order matters:
 * SettingsManager must exist before its language is read near the end, and a failure in the
 * database or encrypted-preference set-up is rethrown and stops start-up. The file-level
 * suppression lets the compiler accept references that its visibility checks would otherwise
 * reject.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.ixravel.base

import android.app.Application
import android.content.Context

import androidx.core.content.res.ResourcesCompat

import androidx.lifecycle.LifecycleObserver
import androidx.multidex.MultiDex
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.arch.core.executor.ArchTaskExecutor
import com.google.firebase.FirebaseApp

import com.jasmisbahrain.android.R
import com.ixravel.database.AppDatabase
import com.ixravel.util.hmac.HmacHeaderInterceptor
import com.ixravel.util.obfuscator.Keychain
import com.ixravel.util.obfuscator.reveal

import common.Fonts


import io.shipbook.shipbooksdk.R as ShipbookR

import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.BitSet


import network.ServiceFactory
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
import kotlinx.coroutines.MainScope
import com.chuckerteam.chucker.api.ChuckerInterceptor

import app.cart.AppSessionStore as CachePreferences
import app.cart.SessionStore as EncryptedPreferences
import app.prefs.AppStateHolder
import utils.PreferencesHelper
import utils.SettingsManager

class BaseApplication : Application(), LifecycleObserver {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so that secondary dex files are loaded before onCreate
        // runs and before any class in them is touched.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Started first, with the application as Android context, so later Koin lookups can
        // resolve a Context.
        startKoin {
            androidLogger()
            androidContext(this@BaseApplication)
        }

        FirebaseApp.initializeApp(this)
        q4.d0_2.k(this)
        r4.k_2.b
        r4.l_2.c
        rc.b_2.r(this, null)
        // The install and event tracker: sends the install once, then identity links, updates and sessions
        tracker.Tracker.start(this)

        // Build the Room database once and keep it as the shared instance
        if (AppDatabase.instance == null) {
            // For a package "com.example.app" this gives "com_example_app_db".
            val databaseName = packageName.replace(".", "_") + "_db"
            require(!databaseName.isBlank()) {
                "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
            }
            // These lists stay empty, so the database has no callbacks, type converters or
            // auto-migration specs.
            val callbacks = ArrayList<Any>()
            val typeConverters = ArrayList<Any>()
            val autoMigrationSpecs = ArrayList<Any>()
            // AUTOMATIC is turned into a concrete mode at resolve(this), which checks whether the
            // device is a low-RAM device.
            val journalMode = RoomDatabase.JournalMode.AUTOMATIC
            val migrationContainer = RoomDatabase.MigrationContainer()
            val migrationsNotRequiredFrom = LinkedHashSet<Int>()
            // The chain covers versions 4 through 11 with one step each, so an upgrade from 4 runs
            // all seven in order.
            val migrationList = ArrayList<Migration>()
            migrationList.add(Migration4To5.MIGRATION_4_5)
            migrationList.add(Migration5To6.MIGRATION_5_6)
            migrationList.add(Migration6To7.MIGRATION_6_7)
            migrationList.add(Migration7To8.MIGRATION_7_8)
            migrationList.add(Migration8To9.MIGRATION_8_9)
            migrationList.add(Migration9To10.MIGRATION_9_10)
            migrationList.add(Migration10To11.MIGRATION_10_11)
            val migrations = migrationList.toTypedArray()
            // Collects every start and end version, here {4, 5, …, 11}, to check them against
            // migrationsNotRequiredFrom, which is empty, so the check below passes.
            val versions = HashSet<Int>()
            for (migration in migrations) {
                versions.add(migration.startVersion)
                versions.add(migration.endVersion)
            }
            migrationContainer.addMigrations(*migrations)
            // One IO executor serves as both the query and the transaction executor.
            val executor = ArchTaskExecutor.getIOThreadExecutor()
            for (version in versions) {
                require(!migrationsNotRequiredFrom.contains(version)) {
                    "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: $version"
                }
            }
            val factory = FrameworkSQLiteOpenHelperFactory()
            val resolvedJournalMode = journalMode.resolve(this)
            // In Room's positional order the arguments mean: main-thread queries allowed, no
            // multi-instance invalidation intent, migration not required (a missing path drops and
            // recreates the tables), destructive downgrade allowed, and no prepackaged database.
            @Suppress("UNCHECKED_CAST")
            val configuration = DatabaseConfiguration(
                this, databaseName, factory, migrationContainer, callbacks as List<RoomDatabase.Callback>, true, resolvedJournalMode,
                executor, executor, null, false, true, migrationsNotRequiredFrom, null, null, null, null, typeConverters, autoMigrationSpecs as List<androidx.room.migration.AutoMigrationSpec>
            )

            // Locate the generated implementation class next to AppDatabase
            val fullPackage = AppDatabase::class.java.getPackage()!!.name
            // Example: "com.ixravel.database.AppDatabase" loses the package and its dot, becoming
            // "AppDatabase", then "AppDatabase_Impl", and is loaded as
            // "com.ixravel.database.AppDatabase_Impl". A nested name such as Outer.Inner would
            // become Outer_Inner_Impl.
            var canonicalName = AppDatabase::class.java.canonicalName!!
            if (fullPackage.length != 0) {
                canonicalName = canonicalName.substring(fullPackage.length + 1)
            }
            val implName = canonicalName.replace('.', '_') + "_Impl"
            val implInstance: Any = try {
                val implClass = Class.forName(
                    if (fullPackage.length == 0) implName else "$fullPackage.$implName", true,
                    AppDatabase::class.java.classLoader
                )
                // Needs a public no-argument constructor. Each of the three failures below is
                // rethrown unchecked, so start-up stops.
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
            val database = implInstance as RoomDatabase
            // Room's own set-up of a built database: open helper, auto migrations and their specs, journal
            // mode, callbacks, executors, multi-instance invalidation and type converters, each checked.
            database.init(configuration)

            // Published only after init has returned, so this thread never stores a database that
            // is only partly set up.
            AppDatabase.instance = database as AppDatabase
        }

        //Encrypted Caching
        if (EncryptedPreferences.instance == null) {
            val encryptedPreferences = EncryptedPreferences()
            try {
                // The master key uses AES-256 GCM and is kept by the Android Keystore.
                val masterKeyBuilder = MasterKey.Builder(this)
                masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                // Preference keys are encrypted with AES-256 SIV, which is deterministic, so the
                // same key can still be looked up. Values use AES-256 GCM.
                encryptedPreferences.preferences = EncryptedSharedPreferences.create(
                    this, "Generic_SharedPreferences", masterKeyBuilder.build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (e: GeneralSecurityException) {
                // Key or file failures become unchecked exceptions, and start-up stops.
                throw RuntimeException(e)
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
            // The instance and its context are set only once the preferences object exists.
            EncryptedPreferences.instance = encryptedPreferences
            EncryptedPreferences.appContext = this
        }
        // The token and language holder ("Solo.Preferences"), read by the splash's migration
        if (AppStateHolder.instance == null) {
            AppStateHolder.instance = AppStateHolder(this)
            AppStateHolder.appContext = this
        }
        //Encrypted Caching

        //Centralized Caching
        if (CachePreferences.instance == null) {
            val cachePreferences = CachePreferences()
            // Mode 0 is MODE_PRIVATE.
            cachePreferences.preferences = getSharedPreferences("Cache", 0)
            CachePreferences.instance = cachePreferences
            // The bag keeps its lines in the same "Cache" file
            app.cart.CartHelper.sharedPrefs = cachePreferences.preferences
        }
        //Centralized Caching

        if (SettingsManager.instance == null) {
            // Must exist before the language is read through SettingsManager.getInstance() further
            // down.
            SettingsManager.instance = SettingsManager(this)
        }

        //Fonts
        if (Fonts.instance == null) {
            // Each typeface is loaded synchronously here, once for the process, and shared through
            // Fonts.instance.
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

        // MainScope() combines a SupervisorJob with the main dispatcher, and nothing here cancels
        // it, so it lasts as long as the process.
        e5.d0_2.a(this, MainScope())

        xi.c_2
            .y().I(SettingsManager.getInstance().getLanguage())

        // Add the HTTP client interceptors
        ServiceFactory.instance.interceptors.add(ChuckerInterceptor(this))
        // Interceptors are appended in this order, Chucker first and then the HMAC header
        // interceptor.
        ServiceFactory.instance.interceptors.add(HmacHeaderInterceptor())

        // Init shipbook
        val appId = reveal(Keychain.SHIP_BOOK_APP_ID)
        // The app ID and the key both come from reveal. The key is used twice: once on its own and
        // once with the ID.
        val appKey = reveal(Keychain.SHIP_BOOK_APP_KEY)
        ul.h_2.a
        // Catches Throwable, Errors included. Any failure is passed with a message to ql.c_2.b,
        // and start-up carries on.
        try {
            ul.h_2.d = this
            val filesDir = ul.h_2.a()?.filesDir
            // If filesDir is null, File(null, "config.json") acts like the one-argument
            // constructor and gives a relative path.
            val configFile = File(filesDir, "config.json")
            ul.h_2.i = configFile
            // Prefer a stored config file, otherwise fall back to the bundled one
            if (configFile.isFile && configFile.length() > 0L) {
                ul.h_2.c(configFile.readText())
            } else {
                val stream = ul.h_2.a()!!.resources.openRawResource(ShipbookR.raw.config)
                // use closes the stream even when reading throws.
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
        // Assigned after the try, whether the block above succeeded or failed.
        ql.c_2.a = false

        dg.d_2.b
        dg.d_2(applicationContext)
        applicationContext
    }
}
