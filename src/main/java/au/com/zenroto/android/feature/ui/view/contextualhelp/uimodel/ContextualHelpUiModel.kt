/*
 * Declares an empty class with no fields, constructor arguments or methods.
 */
package au.com.zenroto.android.feature.ui.view.contextualhelp.uimodel

class ContextualHelpUiModel
