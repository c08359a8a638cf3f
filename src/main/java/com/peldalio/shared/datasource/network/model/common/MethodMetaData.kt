/*
 * Holds an optional cvv string that is null by default, with no serialization or parcelling
 * declared.
 */
package com.peldalio.shared.datasource.network.model.common

data class MethodMetaData(
    val cvv: String? = null
)
