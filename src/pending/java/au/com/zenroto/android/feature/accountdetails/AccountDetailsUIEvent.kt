/*
 * Lists the actions the account details screen can raise: clicks and confirmations, reports that
 * an error or the loading indicator was shown, and integer arguments for tracking. Events with a
 * payload compare, hash and print by content, the singleton objects are unique, and the classes
 * without fields fall back to identity equality.
 */
package au.com.zenroto.android.feature.accountdetails

import java.util.Arrays
import unnamed.StringOutline

interface AccountDetailsUIEvent {

    /**
     * This is a class rather than an object and has no equals override, so two separately created
     * instances are never equal.
     */
    class OnAddHomeAddress : AccountDetailsUIEvent

    object OnDeleteAccountClicked : AccountDetailsUIEvent

    class OnErrorShown(@JvmField val throwable: Throwable) : AccountDetailsUIEvent {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnErrorShown) {
                return false
            }
            return throwable == other.throwable
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }

        override fun toString(): String {
            return "OnErrorShown(throwable=" + throwable + ")"
        }
    }

    class OnLoadingShown(@JvmField val isShowing: Boolean) : AccountDetailsUIEvent {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnLoadingShown) {
                return false
            }
            return isShowing == other.isShowing
        }

        override fun hashCode(): Int {
            val showing = isShowing
            // Maps true to 1 and false to 0.
            if (showing) {
                return 1
            }
            return if (showing) 1 else 0
        }

        override fun toString(): String {
            return "OnLoadingShown(isShowing=" + isShowing + ")"
        }
    }

    object OnLogoutConfirmed : AccountDetailsUIEvent

    class OnTrackAction(@JvmField val args: IntArray) : AccountDetailsUIEvent {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Requires exactly the same class, so null or any other type returns false before the
            // cast.
            if (OnTrackAction::class.java != other?.javaClass) {
                return false
            }
            other as OnTrackAction
            // Arrays.equals compares contents, so two events holding separate arrays [1, 2] are
            // equal, whereas == on an IntArray would compare identity.
            return Arrays.equals(args, other.args)
        }

        override fun hashCode(): Int {
            // A content hash that matches the content equality, so equal arrays give equal hashes.
            return Arrays.hashCode(args)
        }

        override fun toString(): String {
            return StringOutline.concat("OnTrackAction(args=", Arrays.toString(args), ")")
        }
    }

    class OnTrackState(@JvmField val args: IntArray) : AccountDetailsUIEvent {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (OnTrackState::class.java != other?.javaClass) {
                return false
            }
            other as OnTrackState
            // Compares by content in the same way as OnTrackAction: an event with [3] equals
            // another with [3] but not one with [3, 0].
            return Arrays.equals(args, other.args)
        }

        override fun hashCode(): Int {
            return Arrays.hashCode(args)
        }

        override fun toString(): String {
            return StringOutline.concat("OnTrackState(args=", Arrays.toString(args), ")")
        }
    }

    object OnUpdateDetailsClick : AccountDetailsUIEvent

    class OnVerifyDetails : AccountDetailsUIEvent

    class OnVerifyDigitalId : AccountDetailsUIEvent

    class OnVerifyMobileNumber : AccountDetailsUIEvent
}
