/*
 * Wraps a mutable list of cities, which starts empty.
 */
package com.ixravel.solosdk.api.models.objects.area

import java.util.ArrayList

class CityList {

    var cities: ArrayList<City> = arrayListOf()

}
