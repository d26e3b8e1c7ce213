/*
 * Empty marker interface that gives MVI state types a common supertype.
 */
package au.com.zenroto.android.feature.base.compose.mvi

interface BaseState
