/*
 * Fixed parameter maps: four ext and prompt entries, and one read-only screen_hint signup entry.
 */
package au.com.zenroto.android.feature.auth0.data

val extraParams = mapOf("ext-caller" to "ANDROID_APP",
        "ext-channel" to "ANDROID",
        "ext-product" to "TRACK",
        "prompt" to "login")

val screenHintParams: Map<String, String> = java.util.Collections.singletonMap("screen_hint", "signup")
