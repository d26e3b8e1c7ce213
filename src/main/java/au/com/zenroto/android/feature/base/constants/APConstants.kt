/*
 * Holds shared API and tracking constants: a name-to-request-type lookup, the set of request
 * types, and two display-label enums for parcel milestones and statuses. The lookup is a plain
 * mutable HashMap filled once at object initialisation. Keys are exact strings, and a name with no
 * entry gives null from get. Milestone and Status each pair a constant with a fixed label, and
 * getText derives the displayed text from that label.
 */
package au.com.zenroto.android.feature.base.constants

import java.util.Locale

object APConstants {
    /**
     * Exposed as a static field for Java callers rather than through a getter.
     */
    @JvmField
    val apiTypesByName: HashMap<String, ZenroToAPIType> =
        hashMapOf<String, ZenroToAPIType>()
            .apply {
                // The map is many-to-one: both "shipments" and "shipment details" resolve to
                // REQ_TRACK, so reversing it cannot recover a single name.
                put("shipments", ZenroToAPIType.REQ_TRACK)
                put("shipment details", ZenroToAPIType.REQ_TRACK)
                put("address book get", ZenroToAPIType.REQ_LIST_ADDRESSES)
                put("csso profile", ZenroToAPIType.REQ_GET_PROFILE)
                put("csso marketing permission", ZenroToAPIType.REQ_GET_MARKETING_PERMISSION)
                put("ev step up status", ZenroToAPIType.REQ_CHECK_STEPUP)
                put("address book delete delivery address", ZenroToAPIType.REQ_DELETE_COLLECTION_ADDR)
                put("address book update residential address", ZenroToAPIType.REQ_SAVE_COLLECTION_ADDR)
                // Keys compare case-sensitively, so only "verify Address qac" with the capital A
                // matches; "verify address qac" returns null.
                put("verify Address qac", ZenroToAPIType.REQ_QAC_SPLIT_ADDRESS)
                put("update postal address", ZenroToAPIType.REQ_SAVE_POSTAL_ADDR)
                put("redirect fingerprint", ZenroToAPIType.REQ_GET_FINGERPRINT)
            }

    /**
     * Only some of these constants appear as map values; types such as REQ_LOGIN have no name
     * entry in apiTypesByName.
     */
    enum class ZenroToAPIType {
        REQ_CHECK_STEPUP,
        REQ_GET_VERIFY_CODE,
        REQ_VALIDATE_VERIFY_CODE,
        REQ_GET_FINGERPRINT,
        REQ_REG_COLLECTIONPT,
        REQ_SAVE_COLLECTION_ADDR,
        REQ_SAVE_PERSONAL_ADDR,
        REQ_SAVE_POSTAL_ADDR,
        REQ_DELETE_COLLECTION_ADDR,
        REQ_LIST_ADDRESSES,
        REQ_CHECK_DELIVERY_REG,
        REQ_GET_PDF,
        REQ_GET_PROFILE,
        REQ_GET_MARKETING_PERMISSION,
        REQ_REDIRECT_GET_URL,
        REQ_LOGOUT,
        REQ_VERIFY_EMAIL,
        REQ_GET_TOKEN_DETAILS,
        REQ_LOGIN,
        REQ_SIGNUP,
        REQ_TRACK,
        REQ_TRACK_NICKNAME,
        REQ_TRACK_DELETE,
        REQ_ATL_GET_OPTIONS,
        REQ_ATL_SET_OPTIONS,
        REQ_ATL_REVOKE,
        REQ_VERIFY_DOCUMENT,
        REQ_TRACK_DETAIL,
        REQ_QAC_SPLIT_ADDRESS,
        REQ_GET_SETTINGS,
        REQ_HELP_INFO,
        REQ_GET_BILLER_DETAILS,
        REQ_FIND_LOCATIONS,
        REQ_GET_COLLECTIONPTS,
        REQ_GET_DELIVERY_PREFS,
        REQ_SAVE_DELIVERY_PREF,
        REQ_TERMS_CONDITIONS_ACCEPT,
        REQ_ONBOARDING_FACADE,
        REQ_VIEW_PO_BOX,
        REQ_GENERATE_DELEGATION_FORM,
        REQ_SAFE_DROP_IMAGE,
        REQ_GET_NOTIFICATION_PREFERENCES,
        REQ_SET_NOTIFICATION_PREFERENCES,
        REQ_AUTH0,
        REQ_UNKNOWN
    }

    /**
     * Labels are stored in sentence case, unlike Status labels, and getText capitalises their first
     * letter instead of returning them raw.
     */
    enum class Milestone(val label: String) {
        PARCEL_COMING("Your parcel is coming"),
        BEING_PACKED_BY_SENDER("Being packed by sender"),
        READY_FOR_PROCESSING("Ready for processing"),
        ITS_BEING_PREPARED("It's being prepared"),
        WE_VE_GOT_IT("We've got it"),
        ON_ITS_WAY("It's on its way"),
        COMING_TODAY("It's coming today"),
        ATTEMPTED_DELIVERY("Attempted Delivery"),
        DELIVERED("Delivered");

        /**
         * Only the first character is changed, and only when it is lowercase; the rest is kept as
         * is. Every label here already starts uppercase, so "Attempted Delivery" comes back
         * unchanged.
         */
        fun getText() = this.label.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }

    /**
     * Labels are all uppercase, and some differ from the constant name, so a label cannot be
     * turned into a constant with valueOf.
     */
    enum class Status(val label: String) {
        DEFAULT("UPDATING STATUS"),
        ACCEPTED_BY_DRIVER("ACCEPTED BY DRIVER"),
        ATTEMPTED_DELIVERY("ATTEMPTED DELIVERY"),
        AWAITING_COLLECTION("AWAITING COLLECTION"),
        IN_PROGRESS("IN PROGRESS"),
        CONSIGNMENT("CONSIGNMENT"),
        CONTACT_SENDER("CONTACT SENDER"),
        DELIVERED("DELIVERED"),
        /**
         * DESPATCHED and DISPATCHED are separate constants, so each spelling maps to its own
         * status.
         */
        DESPATCHED("DESPATCHED"),
        DISPATCHED("DISPATCHED"),
        INITIATED("INITIATED"),
        IN_TRANSIT("IN TRANSIT"),
        LODGED("LODGED"),
        MANIFESTED("MANIFESTED"),
        NONE("NONE"),
        NOT_COMPLIANT("NOT COMPLIANT"),
        NO_EVENTS("NO EVENTS"),
        ON_BOARD_WITH_DRIVER("ON BOARD WITH DRIVER"),
        PENDING("PENDING"),
        POSSIBLE_DELAY("POSSIBLE DELAY"),
        PROCESSING("PROCESSING"),
        /**
         * The PSEUDO_ labels omit the prefix, e.g. PSEUDO_DISPLAY shows "ESTIMATED DELIVERY BY".
         */
        PSEUDO_DELIVERING_TO("DELIVERING TO"),
        PSEUDO_DISPLAY("ESTIMATED DELIVERY BY"),
        READY_FOR_COLLECTION("READY FOR COLLECTION"),
        RETURNED("RETURNED"),
        RETURNING_TO_SENDER("RETURNING TO SENDER"),
        RETURN_TO_SENDER("RETURN TO SENDER"),
        STARTED("STARTED"),
        TRANSFERRED("TRANSFERRED"),
        MULTIPLE_STATUSES("MULTIPLE STATUSES"),
        UNDELIVERABLE("UNDELIVERABLE"),
        UNKNOWN("UNKNOWN"),
        UNSUCCESSFUL_PICKUP("UNSUCCESSFUL PICKUP");

        /**
         * All labels start with an uppercase letter, so this returns the label unchanged, e.g. "IN
         * TRANSIT".
         */
        fun getText() = this.label.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }
}
