/*
 * Holds one set of survey response fields, such as device, article, status and score details, as a
 * single serializable record with no behaviour of its own.
 */
package au.com.zenroto.microservice.survey.receive.model

import kotlinx.serialization.Serializable

/**
 * The kotlinx serializer fills a missing key with the property's default, and every property here
 * defaults to null, so a payload may carry any subset of these fields. A null value can mean the
 * key was absent or was sent as null.
 */
@Serializable
data class Responses(
    val apcn: String? = null,
    val surveyVariation: String? = null,
    val deviceType: String? = null,
    val mobileOs: String? = null,
    val appVersion: String? = null,
    val articleId: String? = null,
    val milestoneStatus: String? = null,
    val eddStatus: String? = null,
    val partiallyCompleted: Boolean? = null,
    val effortScore: Int? = null,
    val experienceScore: Int? = null,
    val satisfactionScore: Int? = null,
    val likelihoodToRecommend: Int? = null,
    val scoreReason: String? = null,
    val effortScoreReason: String? = null,
    val environment: String? = null,
    val deviceId: String? = null,
    val articleMatched: Boolean? = null,
    val serviceType: String? = null,
    val addressType: String? = null,
    val timeWindowOnTrackDetails: Boolean? = null,
    val hasMerchantBranding: Boolean? = null,
)
