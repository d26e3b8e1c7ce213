/*
 * Overlay chosen when the configured season equals RemoteTheme.EASTER's short name.
 */
package au.com.zenroto.android.feature.base.ui.view.postiecard

internal object PostieEasterOverlay : PostieOverlay {
    override val drawableRes: Int = R.drawable.ic_postie_easter
}
