/*
 * Converts a shared-module auth response into the SDK's authentication data by copying the user
 * and token fields one by one into SDK model types.
 */
@file:JvmName("AuthenticationDataKt")

package com.peldalio.sdk.android.network.model

import com.peldalio.shared.datasource.network.model.auth.AuthResponse

internal fun AuthResponse.toAuthData(): AuthenticationData? {
    // User stays null when the response has none; otherwise each field is copied as is, nulls
    // included.
    val userInfo: User? =
        if (data?.user == null) {
            null
        } else {
            User(
                isSuperuser = data?.user?.isSuperuser,
                name = data?.user?.name,
                id = data?.user?.id,
                email = data?.user?.email,
                isOrgAdmin = data?.user?.isOrgAdmin,
            )
        }
    val token: AuthToken? =
        if (data?.token == null) {
            null
        } else {
            AuthToken(
                access = data?.token?.access,
                refresh = data?.token?.refresh
            )
        }
    // No auth data in the response means there is nothing to convert
    return if (data != null) {
        // A response whose data has neither user nor token still yields AuthenticationData, with
        // both fields null.
        AuthenticationData(
            user = userInfo,
            token = token,
        )
    } else {
        null
    }
}
