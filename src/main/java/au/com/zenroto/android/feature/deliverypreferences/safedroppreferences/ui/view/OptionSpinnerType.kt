/*
 * Names the safe drop drop-downs; SAFE_PLACE is the only one, with a fixed English description.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view

/**
 * The safe drop drop-downs; description is what accessibility services read out for one.
 */
internal enum class OptionSpinnerType(val description: String) {
    SAFE_PLACE("Where to leave your parcel")
}
