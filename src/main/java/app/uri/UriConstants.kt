package app.uri

/**
 * Query parameters of the web pages the app opens.
 */
object UriConstants {

    /**
     * The PO box renewal page takes the lease invoice under [key].
     */
    @JvmStatic
    fun getRenewPoBoxParams(key: String, invoiceId: String): Map<String, String?> = mapOf(key to invoiceId)
}
