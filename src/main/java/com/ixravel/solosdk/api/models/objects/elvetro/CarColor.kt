/*
 * Gson-mapped car color with type, id and nested attributes, each starting empty.
 */
package com.ixravel.solosdk.api.models.objects.elvetro

class CarColor {
    var type : String= ""
    var id : String= ""
    var attributes : CarColorAttributes = CarColorAttributes()
}
