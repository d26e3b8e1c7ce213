/*
 * Empty subclass of BaseModule that adds no bindings of its own.
 */
package au.com.zenroto.android.feature.base.injection

import au.com.zenroto.android.feature.base.activity.injection.BaseModule

class ApModule : BaseModule()
