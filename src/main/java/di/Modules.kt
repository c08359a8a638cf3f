package di

import org.koin.dsl.module

/** The Koin modules BaseApplication loads; no class in the app is resolved through Koin yet. */
val appModule = module { }

val featureModule = module { }
