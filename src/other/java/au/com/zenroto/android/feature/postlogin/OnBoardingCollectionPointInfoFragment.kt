/*
 * Shows onboarding information about collection points as two tabbed pages, parcel lockers and
 * parcel collect, in a view pager. Once the view exists, the fragment opens a dependency scope
 * named after its own class, resets it and binds itself as the CollectionPointListener. Code that
 * looks up that listener in this scope therefore reaches this fragment. Adding a collection point
 * finishes the dispatch flow. The pager adapter gives every page the same track name, built from
 * this screen's analytics resources.
 */
package au.com.zenroto.android.feature.postlogin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPointListener
import au.com.zenroto.android.feature.postlogin.databinding.FragmentOnboardingCollectionPointInfoBinding

import toothpick.Toothpick
import toothpick.ktp.binding.module

import unnamed.BindingLifecycles

class OnBoardingCollectionPointInfoFragment : BaseDispatchFragment(), CollectionPointListener {
    /**
     * The binding's lifetime is tied to this fragment through BindingLifecycles. It is set in
     * onCreateView and read in onViewCreated.
     */
    var binding by BindingLifecycles.bindingLifecycle<FragmentOnboardingCollectionPointInfoBinding>(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent and is not attached, because the fragment manager
        // attaches the returned root itself.
        val binding = FragmentOnboardingCollectionPointInfoBinding
            .inflate(inflater, null, false).also {
                binding = it
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val onBoardingScope = Toothpick.openScopes(
            "rootscope",
            "appscope",
            OnBoardingCollectionPointInfoFragment::class.java.name
        )
        // The reset clears bindings left from an earlier view of this fragment, so the listener
        // binding below points at the current instance.
        Toothpick.reset(onBoardingScope)

        onBoardingScope.apply {
            installModules(module {
                // this@ is needed here because, inside apply, this is the scope and not the
                // fragment.
                bind<CollectionPointListener>().toInstance(this@OnBoardingCollectionPointInfoFragment)
            })
        }

        val adapter =
            MyPagerAdapter(childFragmentManager, context, AnalyticsUtil.buildTrackName(context, *integratedTrackRes))
        binding.viewPager.adapter = adapter
        // Tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onAddSuccess(point: CollectionPoint) {
        // Any successful add ends the flow, and the added point itself is not used.
        dispatchManager.finish()
    }

    override val analyticsTrackRes: Int
        get() = R.string.analytics_pl_onboarding_delivery_address

    class MyPagerAdapter constructor(
        fm: FragmentManager,
        val context: Context?,
        val title: String?
    ) :
        FragmentStatePagerAdapter(fm) {
        /**
         * The count is fixed at two and must match the cases in getPageTitle and getItem.
         */
        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence? =
            when (position) {
                0 -> context?.getString(R.string.postlogin_parcel_locker_heading)
                1 -> context?.getString(R.string.postlogin_parcel_collect_heading)
                else -> null
            }

        /**
         * Same order as the titles: parcel lockers at 0, parcel collect at 1. Each page tracks
         * under this screen's title.
         */
        override fun getItem(position: Int): Fragment {
            val page = when (position) {
                1 -> OnBoardingParcelCollectInfoFragment()
                else -> OnBoardingParcelLockerInfoFragment()
            }
            // If title is null, the bundle holds a null sourceTrack.
            return page.apply { arguments = bundleOf("sourceTrack" to title) }
        }
    }
}
