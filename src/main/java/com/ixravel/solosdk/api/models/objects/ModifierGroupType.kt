package com.ixravel.solosdk.api.models.objects

enum class ModifierGroupType(val value: Int) {
    OPTIONS(0),
    SIZES(1)
}
