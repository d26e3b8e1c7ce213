/*
 * Empty class whose @DeepLinkModule annotation marks it for DeepLinkDispatch's annotation
 * processor.
 */
package au.com.zenroto.android.feature.base.deeplink

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class DeepLinkActivityModule
