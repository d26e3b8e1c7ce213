/*
 * Signals logout progress through two singleton states: in progress and completed.
 */
package au.com.zenroto.android.feature.accountdetails

interface LogoutUiEvents {

    object Completed : LogoutUiEvents

    object InProgress : LogoutUiEvents
}
