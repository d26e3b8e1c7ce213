package au.com.zenroto.android.feature.base.ui.activity.errorhandling

/**
 * Implemented by the Activity, Fragment or View that gives the error handler its UI
 */
interface UIErrorHandlerProvider
