/*
 * Picks the facade named "addressbook" from an onboarding facade array and, if it succeeded,
 * converts its body to an AddressBookResult as the value this CacheWriter produces.
 */
package au.com.zenroto.android.feature.postlogin.service

import androidx.annotation.Keep
import au.com.zenroto.android.feature.base.net.service.cache.CacheWriter
import au.com.zenroto.android.feature.base.net.service.cache.Cacheable
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.AddressBookResult
import au.com.zenroto.android.feature.postlogin.model.OnBoardingFacade

@Keep
@Cacheable.Key("address book get")
class OnBoardFacadeAddressListCacheConverter : CacheWriter<Array<OnBoardingFacade>> {

    fun transform(output: Any?, cls: Class<*>): Any? {
        // Class.cast passes null through and throws ClassCastException when output is not an
        // instance of cls.
        return cls.cast(output)
    }

    override fun transform(t: Any): Any? {
        return (t as Array<OnBoardingFacade>).internalTransform()
    }

    override fun Array<OnBoardingFacade>.internalTransform(): AddressBookResult? {

        val addressBookFacade: OnBoardingFacade? = find { it.name == "addressbook" }

        // Null results when no facade has that name or the first match failed; find stops at the
        // first match, so a later duplicate is never checked.
        return if (addressBookFacade != null && addressBookFacade.isSuccessful())
            OnBoardingFacade.convert(addressBookFacade.body, AddressBookResult::class.java)
        else
            null

    }

}
