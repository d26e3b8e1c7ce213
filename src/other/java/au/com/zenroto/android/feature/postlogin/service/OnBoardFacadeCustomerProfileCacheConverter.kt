/*
 * Turns the onboarding facade response into a CSSOProfile for the "csso profile" cache key. It
 * uses only the entry named "consumer", and only when that entry succeeded; otherwise it returns
 * null.
 */
package au.com.zenroto.android.feature.postlogin.service

import androidx.annotation.Keep
import au.com.zenroto.android.feature.accountdetails.model.CSSOProfile
import au.com.zenroto.android.feature.base.net.service.cache.CacheWriter
import au.com.zenroto.android.feature.base.net.service.cache.Cacheable
import au.com.zenroto.android.feature.postlogin.model.OnBoardingFacade

@Cacheable.Key("csso profile")
@Keep
class OnBoardFacadeCustomerProfileCacheConverter : CacheWriter<Array<OnBoardingFacade>>
{
    override fun Array<OnBoardingFacade>.internalTransform(): CSSOProfile?
    {
        // Only the first matching entry is used; an empty array or no match yields null.
        val customerProfileFacade = firstOrNull { it.name == "consumer" }

        if (customerProfileFacade?.isSuccessful == true)
        {
            return  OnBoardingFacade.convert(customerProfileFacade.body, CSSOProfile::class.java)
        }
        else
        {
            return  null
        }
    }
}
