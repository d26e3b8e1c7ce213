/*
 * Represents the account details screen as one of three states: a Data result carrying profile
 * data, an Error carrying the throwable behind it, or the Loading singleton. Data and Error
 * compare, hash and print by their fields, so two events built from equal contents count as the
 * same.
 */
package au.com.zenroto.android.feature.accountdetails

interface AccountDetailsScreenEvents {

    class Data(@JvmField val profileData: ProfileData) : AccountDetailsScreenEvents {

        @JvmField
        val debugBlock: List<DebugBlockItem> = emptyList()

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            return profileData == other.profileData && debugBlock == other.debugBlock
        }

        override fun hashCode(): Int {
            val hashCode = profileData.hashCode() * 31
            return debugBlock.hashCode() + hashCode
        }

        override fun toString(): String {
            return "Data(profileData=" + profileData + ", debugBlock=" + debugBlock + ")"
        }
    }

    class Error(@JvmField val throwable: Throwable) : AccountDetailsScreenEvents {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Error) {
                return false
            }
            return throwable == other.throwable
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }

        override fun toString(): String {
            return "Error(throwable=" + throwable + ")"
        }
    }

    object Loading : AccountDetailsScreenEvents
}
