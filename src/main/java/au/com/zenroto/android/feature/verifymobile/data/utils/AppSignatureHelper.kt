/*
 * Context wrapper around the injected context, provided as a singleton, and adding no members of
 * its own.
 */
package au.com.zenroto.android.feature.verifymobile.data.utils

import android.content.Context
import android.content.ContextWrapper

import javax.inject.Singleton

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class AppSignatureHelper(context: Context) : ContextWrapper(context)
