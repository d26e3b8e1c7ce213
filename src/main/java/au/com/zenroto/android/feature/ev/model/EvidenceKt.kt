@file:JvmName("EvidenceKt")

package au.com.zenroto.android.feature.ev.model

// Default issuing country code for identity documents
const val DEFAULT_ISSUING_COUNTRY = "AUS"
