/*
 * One entry in those lists; a missing id or name decodes as null.
 */
package com.peldalio.shared.datasource.network.model.sandbox

import kotlinx.serialization.Serializable

@Serializable
data class DemoIntentItem(
    val id: String? = null,
    val name: String? = null,
)
