/*
 * Fallback overlay, used when the season matches neither Easter nor Christmas.
 */
package au.com.zenroto.android.feature.base.ui.view.postiecard

internal object PostieDefaultOverlay : PostieOverlay {
    override val drawableRes: Int = R.drawable.ic_postie_default
}
