package assets

import android.content.res.AssetManager

/** Reads the server list bundled with the app (assets/servers.json). */
object AssetReader {
    @JvmStatic
    fun loadServerJson(assetManager: AssetManager): String =
        assetManager.open("servers.json").bufferedReader().use { it.readText() }
}
