/*
 * Describes a tracking milestone with its progress, status and links to its consignment and
 * detail.
 */
package au.com.zenroto.android.feature.track.model.domain

interface Milestone {
    var id: Int?
    var name: String
    var description: String?
    var colour: String?
    var status: String?
    var progressPercentage: Float
    /**
     * Holds a second progress value, kept beside progressPercentage.
     */
    var previousProgressPercentage: Float
    var eventCode: String?
    var consignment: Consignment?
    var detail: Detail?
}
