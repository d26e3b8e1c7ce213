/*
 * Marker interface with no members, matched by UIErrorHandler against Activity, Fragment or View.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling

interface UIErrorHandlerProvider
