package app.dialog

import app.adapters3.PromotionRulesHolder
import com.ixravel.solosdk.api.models.objects.PromotionRules

/**
 * Holders come only from the companion's instance function.
 */
class PromotionRulesFactory private constructor() {
    /**
     * Each call builds a new empty holder, so callers never share rules.
     */
    companion object {
        // Supplies a holder that starts with no promotion rules
        @JvmField
        val instance: () -> PromotionRulesHolder = {
            PromotionRulesHolder().apply { rules = arrayOfNulls<PromotionRules>(0) }
        }
    }
}
