/*
 * Holds the abbreviations that formatAddressCase leaves unchanged instead of converting them to
 * title case.
 */
package au.com.zenroto.android.feature.locations.ui.ktx

internal object LocationPointFormat{

    val placeAbbreviations = listOf("GPO", "LPO", "LCPO", "QV", "CPA" ,
        "CBD" , "BC" , "PS" , "FP" , "DC" , "DA",  "PO" , "HQ", "RAAF")

}
