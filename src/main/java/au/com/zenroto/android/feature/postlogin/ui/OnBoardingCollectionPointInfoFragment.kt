/*
 * Shows a two-tab pager of onboarding pages about parcel lockers and parcel collection, and
 * finishes the dispatch flow once a collection point is added. When the view is created, the
 * fragment binds itself as the CollectionPointListener in a freshly reset Toothpick scope named
 * after this class, so code opening that scope path gets this instance. It then builds the pager
 * with an analytics title, and every page it creates receives that title as its "sourceTrack"
 * argument.
 */
package au.com.zenroto.android.feature.postlogin.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPointListener
import au.com.zenroto.android.feature.postlogin.R
import au.com.zenroto.android.feature.postlogin.databinding.FragmentOnboardingCollectionPointInfoBinding
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class OnBoardingCollectionPointInfoFragment : BaseDispatchFragment(), CollectionPointListener {


    private var binding: FragmentOnboardingCollectionPointInfoBinding by bindingLifecycle()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboardingCollectionPointInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = Toothpick.openScopes(
            "rootscope",
            "appscope",
            OnBoardingCollectionPointInfoFragment::class.java.name,
        )
        // Resetting clears bindings left from an earlier view of this fragment, so the listener
        // installed next is the current instance rather than a stale one.
        Toothpick.reset(scope)
        scope.installModules(
            module {
                bind<CollectionPointListener>().toInstance(this@OnBoardingCollectionPointInfoFragment)
            })

        //set up pager/tabs
        var pagerAdapter = MyPagerAdapter(childFragmentManager, context,
            AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes))
        // The adapter must be set before setupWithViewPager, because the tabs take their labels
        // from getPageTitle at that point.
        binding.pager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.pager)
    }

    /**
     * Any successful add ends this dispatch step. The point itself, which may be null, is not
     * used.
     */
    override fun onAddSuccess(point: CollectionPoint?) {
        dispatchManager.finish();
    }

    class MyPagerAdapter(
            fm: FragmentManager,
            val context: Context?,
            val analyticsTitle: String) : FragmentStatePagerAdapter(fm) {

        /**
         * Titles exist only for positions 0 and 1, matching getCount. A null context also yields a
         * null title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> context?.getString(R.string.parcel_lockers_title)
                1 -> context?.getString(R.string.parcel_collection_title)
                else -> null
            }
        }


        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            // Each page is tracked under the onboarding screen's title.
            val page = when (position) {
                // Position 1 gives the collect page. Position 0, and any other value, falls back
                // to the locker page.
                1 -> OnBoardingParcelCollectInfoFragment()
                else -> OnBoardingParcelLockerInfoFragment()
            }
            return page.apply { arguments = bundleOf("sourceTrack" to analyticsTitle) }
        }
    }



    /**
     * Supplies this screen's analytics string resource to the base fragment.
     */
    override val analyticsTrackRes: Int = R.string.paging_onboarding_find_collection_point_hint




}
