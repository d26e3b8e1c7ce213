/*
 * A Toothpick-built singleton ContextWrapper around the injected Context; it adds no members.
 */
package au.com.zenroto.android.feature.verifymobile.service.utils

import android.content.Context
import android.content.ContextWrapper

import javax.inject.Singleton

import toothpick.InjectConstructor

@InjectConstructor
@Singleton
class AppSignatureHelper(context: Context) : ContextWrapper(context)
