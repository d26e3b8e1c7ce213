/*
 * Pairs a named onboarding section, such as either constant below, with an untyped payload.
 */
package au.com.zenroto.android.feature.postlogin.model

data class OnBoardingFacade(val name: String, val data: Any){
    companion object{
        const val ADDRESS_BOOK = "addressbook"
        const val CUSTOMER_PROFILE = "consumer"
    }
}
