/*
 * Declares an empty Toothpick module with no bindings of its own.
 */
package au.com.zenroto.android.feature.collectiondelegation.di

import toothpick.config.Module

class CollectionDelegationModule: Module()
