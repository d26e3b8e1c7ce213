/*
 * Runtime-retained marker annotation without members, readable through reflection at runtime.
 */
package au.com.zenroto.android.feature.base.net.service.auth

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@Retention(RetentionPolicy.RUNTIME)
annotation class IgnoreAuth0TokenException
