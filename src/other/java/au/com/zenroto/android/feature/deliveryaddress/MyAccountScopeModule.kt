/*
 * Toothpick module that getScope installs, binding CollectionPointListener to the fragment.
 */
package au.com.zenroto.android.feature.deliveryaddress

import toothpick.config.Module

class MyAccountScopeModule : Module()
