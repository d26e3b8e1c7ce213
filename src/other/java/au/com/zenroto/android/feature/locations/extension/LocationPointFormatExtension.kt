package au.com.zenroto.android.feature.locations.extension

/**
 * Lookup is case-sensitive, so only these exact upper-case forms stay unchanged.
 */
object LocationPointFormatExtension {

    // Words left as written when formatting location names.
    val locationTypeAbbreviations = listOf(
        "GPO", "LPO", "LCPO", "QV", "CPA", "CBD", "BC",
        "PS", "FP", "DC", "DA", "PO", "HQ", "RAAF"
    )
}
