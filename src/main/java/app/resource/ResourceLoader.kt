package app.resource

import java.io.FileNotFoundException
import java.io.InputStream

/** Opens a resource of the app's class path by its path. */
object ResourceLoader {
    @JvmStatic
    fun loadResource(path: String): InputStream =
        ResourceLoader::class.java.classLoader?.getResourceAsStream(path) ?: throw FileNotFoundException(path)
}
