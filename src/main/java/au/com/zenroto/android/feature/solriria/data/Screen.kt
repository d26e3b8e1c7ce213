/*
 * Each setup screen carries the step it belongs to. CaptureMobile, VerifyMobile and MobileVerified
 * all share "mobile", so only screenName tells them apart. screens holds every entry in
 * declaration order.
 */
package au.com.zenroto.android.feature.solriria.data

/**
 * The customer setup destinations. [route] is the step id the setup configuration names ("name",
 * "mobile", "termsAndConditions"); the three mobile screens share the mobile step. [screenName]
 * is the NavHost route each screen is registered under: its enum name.
 */
enum class Screen(val route: String) {
    Name("name"),
    CaptureMobile("mobile"),
    VerifyMobile("mobile"),
    MobileVerified("mobile"),
    TermsAndConditions("termsAndConditions");

    val screenName: String
        get() = name

    companion object {
        val screens: List<Screen> = entries
    }
}
