/*
 * Declares four nullable, mutable strings: message id, content, button text and button link.
 */
package au.com.zenroto.android.feature.track.model.domain

interface DynamicComms {
    var messageId: String?
    var content: String?
    var buttonText: String?
    var buttonLink: String?
}
