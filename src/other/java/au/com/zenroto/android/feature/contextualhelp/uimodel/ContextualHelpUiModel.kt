/*
 * An empty model, passed to ContextualHelpBanner.bind, that carries no data.
 */
package au.com.zenroto.android.feature.contextualhelp.uimodel

class ContextualHelpUiModel
