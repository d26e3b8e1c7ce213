/*
 * Pairs a CSSO profile with an optional APCN QR code bitmap, and compares, hashes and prints the
 * pair by both fields.
 */
package au.com.zenroto.android.feature.accountdetails

import android.graphics.Bitmap
import au.com.zenroto.android.feature.accountdetails.model.CSSOProfile

class ProfileData(@JvmField val cssoProfile: CSSOProfile, @JvmField val apcnQrCode: Bitmap?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProfileData) {
            return false
        }
        return cssoProfile == other.cssoProfile && apcnQrCode == other.apcnQrCode
    }

    override fun hashCode(): Int {
        val hashCode = cssoProfile.hashCode() * 31
        val bitmap = apcnQrCode
        // A missing bitmap adds 0, so a profile hashing to 5 with no QR code yields 5 * 31 = 155.
        return hashCode + (bitmap?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ProfileData(cssoProfile=" + cssoProfile + ", apcnQrCode=" + apcnQrCode + ")"
    }
}
