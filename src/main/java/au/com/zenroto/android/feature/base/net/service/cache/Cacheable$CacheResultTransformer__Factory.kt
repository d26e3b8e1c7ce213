/*
 * Builds a CacheResultTransformer for a Toothpick scope. It calls the no-argument constructor,
 * then has the member injector fill its fields from that same scope before returning it. Every
 * annotation query answers false, so the binding declares no scope, singleton or releasable
 * behaviour.
 */
package au.com.zenroto.android.feature.base.net.service.cache

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `Cacheable$CacheResultTransformer__Factory` : Factory<Cacheable.CacheResultTransformer> {

    private var memberInjector: MemberInjector<Cacheable.CacheResultTransformer> =
        `Cacheable$CacheResultTransformer__MemberInjector`()

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): Cacheable.CacheResultTransformer {
        val targetScope = getTargetScope(scope)
        val cacheResultTransformer = Cacheable.CacheResultTransformer()
        // Injection has to finish here, because the preference field is lateinit and both
        // transform methods read it.
        memberInjector.inject(cacheResultTransformer, targetScope)
        return cacheResultTransformer
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
