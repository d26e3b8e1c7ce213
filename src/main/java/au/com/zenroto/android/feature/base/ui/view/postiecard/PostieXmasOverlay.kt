/*
 * Overlay chosen when the configured season equals RemoteTheme.XMAS's short name.
 */
package au.com.zenroto.android.feature.base.ui.view.postiecard

internal object PostieXmasOverlay : PostieOverlay {
    override val drawableRes: Int = R.drawable.ic_postie_xmas
}
