/*
 * Wraps a scanned QR string and tells apart two 16-character headers, which select the old or the
 * new verification API.
 */
package au.com.zenroto.android.feature.verifydocument.model

import timber.log.Timber

class Barcode(val rawBarcode: String?) {

    companion object {
        private const val VALID_QR_CODE_HEADER_OLD = "ZENROTO000000001"
        private const val VALID_QR_CODE_HEADER_NEW = "ZENROTO000000002"
    }

    fun isNewAPI(): Boolean {
        return rawBarcode != null && rawBarcode.startsWith(VALID_QR_CODE_HEADER_NEW)
    }

    /**
     * Drops the 16-character header, so ZENROTO000000002ABC gives ABC. It returns empty for null
     * and throws if the string is shorter than 16.
     */
    fun stripBarcode(): String {
        val documentId = rawBarcode?.substring(16)
        Timber.d("document id is %s", documentId)
        return documentId ?: ""
    }

    /**
     * The length must exceed 16 so that an id follows one of the two headers.
     */
    fun validateQRCode(): Boolean {

        if (rawBarcode == null) return false
        if (rawBarcode.length <= 16) {
            Timber.d("invalid length")
            return false
        }
        if (
            !rawBarcode.startsWith(VALID_QR_CODE_HEADER_OLD)
            &&
            !rawBarcode.startsWith(VALID_QR_CODE_HEADER_NEW)
        ) {
            Timber.d("invalid prefix")
            return false
        }
        return true
    }
}
