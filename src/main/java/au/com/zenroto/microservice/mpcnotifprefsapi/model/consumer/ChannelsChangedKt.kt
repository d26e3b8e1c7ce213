/*
 * Extensions that read a ChannelsChanged by ChannelType: one returns a single nullable flag, and
 * the other lists the channels that carry a value.
 */
@file:JvmName("ChannelsChangedKt")

package au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer

/**
 * Exhaustive over ChannelType, so a new enum entry forces a branch here.
 */
fun ChannelsChanged.getValueForChannelType(channelType: ChannelType) = when (channelType) {
    ChannelType.SMS -> this.sms
    ChannelType.EMAIL -> this.email
    ChannelType.PUSH -> this.push
}

/**
 * Only null is dropped, so false still counts, and the order stays SMS, EMAIL, PUSH.
 */
fun ChannelsChanged.toListOfChannelType() = listOfNotNull<ChannelType>(
    ChannelType.SMS.takeIf { this.sms != null },
    ChannelType.EMAIL.takeIf { this.email != null },
    ChannelType.PUSH.takeIf { this.push != null }
)
