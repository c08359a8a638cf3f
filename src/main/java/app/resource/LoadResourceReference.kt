/*
 * Exposes ResourceLoader.loadResource as a String-to-InputStream function value.
 */
package app.resource

import java.io.InputStream

class LoadResourceReference() : Function1<String, InputStream> {
    override fun invoke(str: String): InputStream {
        return ResourceLoader.loadResource(str)
    }
}
