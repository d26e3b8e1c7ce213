/*
 * Empty Toothpick module that declares no bindings of its own.
 */
package au.com.zenroto.android.feature.collectiondelegation.injection

import toothpick.config.Module

class CollectionDelegationModule : Module()
