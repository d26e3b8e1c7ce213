/*
 * Empty marker interface, attached to a FragmentConfiguration through setFlowViewModel.
 */
package au.com.zenroto.android.feature.base.ui.activity.flow

interface BaseFlowUiModel
