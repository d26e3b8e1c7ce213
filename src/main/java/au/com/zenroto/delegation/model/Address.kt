/*
 * Serializable postal address whose second and third lines default to null and may be omitted; all
 * other fields are required.
 */
package au.com.zenroto.delegation.model

import kotlinx.serialization.Serializable

@Serializable
data class Address(val addressLine1: String,
                   val addressLine2: String? = null,
                   val addressLine3: String? = null,
                   val suburb: String,
                   val state: String,
                   val postcode: String)
