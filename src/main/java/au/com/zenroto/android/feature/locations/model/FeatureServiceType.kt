/*
 * Maps short location-feature codes to enum values that each carry a singular and a plural string
 * resource id for display. getTypeByCode scans all values in declaration order and returns null
 * for a null or unmatched code.
 */
package au.com.zenroto.android.feature.locations.model

import androidx.annotation.StringRes
import au.com.zenroto.android.feature.locations.model.locations.R

enum class FeatureServiceType(code: String, descriptionSingle: Int, descriptionMultiple: Int) {
    POST_OFFICE("PO", R.string.post_office, R.string.post_offices),
    GOLD("C_SPB", R.string.express_post_box, R.string.express_post_boxes),
    RED("R_SPB", R.string.red_post_box, R.string.red_post_boxes),
    PARCEL_LOCKER("UPL", R.string.parcel_locker, R.string.parcel_lockers),
    /**
     * Uses the same resource for the singular and the plural text.
     */
    DELIVERY_CENTRE("DC", R.string.delivery_center, R.string.delivery_center);

    val code: String
    @StringRes
    val descriptionSingle: Int
    @StringRes
    val descriptionMultiple: Int

    companion object {

        /**
         * Matching is exact and case-sensitive, so "po" gives null.
         */
        fun getTypeByCode(code: String?): FeatureServiceType? {
            if (code != null) {
                for (type in FeatureServiceType.values()) {
                    if (code == type.code) {
                        return type
                    }
                }
            }
            return null
        }
    }

    init {
        this.code = code
        this.descriptionSingle = descriptionSingle
        this.descriptionMultiple = descriptionMultiple
    }
}
