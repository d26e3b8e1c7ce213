/*
 * Marker interface with no members; a FragmentConfiguration may carry an instance of it.
 */
package au.com.zenroto.android.feature.base.activity.flow

interface BaseFlowUiModel
