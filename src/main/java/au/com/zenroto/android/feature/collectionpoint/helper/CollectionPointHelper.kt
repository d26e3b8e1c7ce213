/*
 * Builds a collection point label from a localized title and a customer number. The companion
 * function creates a helper, injects its Context from the Toothpick root scope, and then calls the
 * instance method. The instance method therefore needs that injection to have run first.
 */
package au.com.zenroto.android.feature.collectionpoint.helper

import android.content.Context
import au.com.zenroto.android.R
import javax.inject.Inject
import toothpick.Toothpick
import toothpick.ktp.KTP

class CollectionPointHelper {



    @Inject
    lateinit var context: Context



    companion object {

        fun getCustomerCP(isParcelLocker: Boolean ,customerNumber : String?): String {
            val cp = CollectionPointHelper()
            Toothpick.inject(cp, KTP.openRootScope())
            return cp.getCustomerCP(isParcelLocker,customerNumber)
        }
    }


    fun getCustomerCP(isParcelLocker: Boolean ,customerNumber : String?): String {

        // Null or blank input becomes empty, so the label then ends with the title followed by a
        // trailing space.
        var cNumber = (customerNumber?.takeIf(String::isNotBlank)) ?: ""

        // format number with space in the middle if have more than one character
        if (cNumber.length > 1) {
            // For "12345" mid is 2, which gives "12 345". With an odd length the extra character
            // goes to the second half.
            val mid: Int = cNumber.length / 2
            cNumber = "${cNumber.substring(0, mid)} ${cNumber.substring(mid)}"
        }


        val cpTitle = if (isParcelLocker) {
            R.string.parcel_locker
        } else {
            R.string.parcel_collect
        }

        return context.getString(cpTitle)+ " " +  cNumber


    }



}
