package app.api

import java.io.File

object CacheFileCollector : () -> Any {
    override fun invoke(): List<Any?> {
        return am.u.s1(File(CacheRootPath.value()).listFiles().orEmpty())
            .flatMap { directory ->
                am.u.s1(directory.listFiles().orEmpty()).filter { it.name == CacheFileName.value() }
            }
            .map { n5.g0_2.r0(it) }
    }
}
