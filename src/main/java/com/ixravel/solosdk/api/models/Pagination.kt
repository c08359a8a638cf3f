package com.ixravel.solosdk.api.models

import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject

/**
 * Paging of a list response, from its "meta" ("pagination") object
 */
class Pagination {
    var currentPage: Int = 1
    var totalPages: Int = 1
    var total: Int = 0

    companion object {
        @JvmStatic
        fun parse(response: JSONObject): Pagination {
            val pagination = Pagination()
            val meta = response.optJSONObject("meta")
            val page = meta?.optJSONObject("pagination") ?: meta ?: return pagination
            pagination.currentPage = JSONObjectExt.toInt(page, "current-page", 1)
            pagination.totalPages = JSONObjectExt.toInt(page, "total-pages", 1)
            pagination.total = JSONObjectExt.toInt(page, "total", 0)
            return pagination
        }
    }
}
