/*
 * Declares an empty subclass of BaseModule that adds no bindings.
 */
package au.com.zenroto.android.feature.app.di

import au.com.zenroto.android.feature.base.ui.activity.di.BaseModule

class ApModule : BaseModule() {


}
