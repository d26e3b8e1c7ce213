/*
 * Fills the transformer's lateinit preference field from the given scope. The factory calls this
 * right after construction, and any cache read or write made before it runs would fail.
 */
package au.com.zenroto.android.feature.base.net.service.cache

import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference
import toothpick.MemberInjector
import toothpick.Scope

/**
 * Injects the cached response shared preferences into a CacheResultTransformer
 */
class  `Cacheable$CacheResultTransformer__MemberInjector` : MemberInjector<Cacheable.CacheResultTransformer>
{

    override fun inject(target: Cacheable.CacheResultTransformer, scope: Scope) {
        target.cachedResponseSharePreference =
            scope.getInstance(CachedResponseSharePreference::class.java)
    }
}
