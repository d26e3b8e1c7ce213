/*
 * Injectable concrete form of BaseAuth0HeadersInterceptor that adds no behaviour of its own.
 */
package au.com.zenroto.android.feature.base.net.service

import au.com.zenroto.android.feature.base.net.service.interceptor.BaseAuth0HeadersInterceptor
import toothpick.InjectConstructor

@InjectConstructor
open class Auth0HeadersInterceptor : BaseAuth0HeadersInterceptor()
