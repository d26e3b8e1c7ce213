/*
 * An empty class marked with the DeepLinkDispatch module annotation for its annotation processor.
 */
package au.com.zenroto.android.feature.app.ui.deeplink

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class DeepLinkActivityModule
