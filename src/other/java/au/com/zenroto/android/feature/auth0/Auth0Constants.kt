/*
 * Extra parameters for Auth0 authorization requests: the default set tags the caller and forces a
 * login prompt; the signup set asks for the signup screen.
 */
package au.com.zenroto.android.feature.auth0

val defaultParameters: Map<String, String> = mapOf(
    "ext-caller" to "ANDROID_APP",
    "ext-channel" to "ANDROID",
    "ext-product" to "TRACK",
    "prompt" to "login",
)

val signupParameters: Map<String, String> = mapOf(
    "screen_hint" to "signup",
)
