package runtime

/** Marks an API kept for older callers; a newer one replaces it. */
@Retention(AnnotationRetention.BINARY)
annotation class DeprecatedApi
