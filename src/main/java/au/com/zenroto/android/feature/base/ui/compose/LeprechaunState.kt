/*
 * Describes one banner message: its icon type and its string resource. Equality uses both fields,
 * so the banner treats equal states as the same and keeps their visibility.
 */
package au.com.zenroto.android.feature.base.ui.compose

import androidx.annotation.StringRes

class LeprechaunState(
    val type: LeprechaunType,
    @StringRes val resId: Int
) {
    /**
     * Defaults the type to Success.
     */
    constructor(@StringRes resId: Int) : this(
        LeprechaunType.Success,
        resId
    )

    override fun toString(): String = "LeprechaunState(type=$type, resId=$resId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeprechaunState) return false
        return type == other.type && resId == other.resId
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + resId.hashCode()
        return result
    }
}
