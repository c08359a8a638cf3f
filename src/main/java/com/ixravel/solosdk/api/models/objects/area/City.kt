/*
 * Mutable city record grouping its areas, which start as an empty list.
 */
package com.ixravel.solosdk.api.models.objects.area

import java.util.ArrayList

class City {

    var id: String = ""

    var name: String = ""

    var areas: ArrayList<Area> = arrayListOf()

}
