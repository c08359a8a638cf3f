/*
 * Flattens a CardDetails response into a CardIntentResult, taking the id and status from separate
 * nested objects and passing the intent's header and sidebar flags into the brand settings
 * conversion.
 */
@file:JvmName("CardIntentResultKt")

package com.peldalio.shared.datasource.network.model.card

import com.peldalio.shared.datasource.network.model.toModel

internal fun CardDetails.toCardIntentResult(): CardIntentResult {
    return CardIntentResult(
        id = data?.cardIntent?.id,
        status = data?.actionData?.status,
        brandSettings = data?.brandSettings?.toModel(
            hideHeader = data?.cardIntent?.hideHeader,
            hideAmountSidebar = data?.cardIntent?.hideAmountSidebar,
        )
    )
}
