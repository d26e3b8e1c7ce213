/*
 * Default-valued mutable data class for Milestone. Its transform helper returns the argument
 * unchanged.
 */
package au.com.zenroto.android.feature.track.model.domain

data class MilestoneImpl(
    override var id: Int? = 0,
    override var name: String = "",
    override var description: String? = null,
    override var colour: String? = null,
    override var status: String? = null,
    override var progressPercentage: Float = 0F,
    override var previousProgressPercentage: Float = 0F,
    override var eventCode: String? = null,
    override var consignment: Consignment? = null,
    override var detail: Detail? = null
) : Milestone {
    companion object {
        /**
         * Gives back the given milestone itself, not a copy.
         */
        fun transform(milestone: Milestone) = milestone
    }
}
