/*
 * Models a serializable consumer identifier, normalized to lower case and, when it contains a dot,
 * split into a prefix and a Version; equality, hashing and toString all use those derived values.
 */
package au.com.zenroto.microservice.smartmessage.model

import java.util.Locale
import java.util.Objects

import kotlinx.serialization.Serializable

@Serializable
data class Consumer(val consumer: String) {

    /**
     * Lowercasing uses the default locale, so the same input can yield different strings under
     * different locales.
     */
    val consumerString = consumer.lowercase(Locale.getDefault())

    var prefix: String? = null
    var version: Version? = null

    init {
        // A consumer string of the form "prefix.version" is split into its two parts
        if (consumerString.contains(".")) {
            // The limit of 2 splits only at the first dot, so "app.1.2" gives prefix "app" and a
            // Version built from "1.2".
            val prefixAndVersion = consumerString.split("\\.".toRegex(), 2).toTypedArray()
            this.prefix = prefixAndVersion[0]
            this.version = Version(prefixAndVersion[1])
        }
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other == null || other::class.java != Consumer::class.java -> false
        else -> (other as Consumer)
            .let {
                this.consumerString == it.consumerString
                        && this.prefix == it.prefix
                        && this.version == it.version
            }
    }

    override fun hashCode() = Objects.hash(consumerString, prefix, version)

    override fun toString() = "Consumer{consumerString='$consumerString', consumerPrefix='$prefix'" +
            ", consumerVersion='$version'}"
}
