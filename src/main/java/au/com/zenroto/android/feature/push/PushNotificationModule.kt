/*
 * Toothpick module for push notifications, with no bindings of its own.
 */
package au.com.zenroto.android.feature.push

import toothpick.config.Module

class PushNotificationModule : Module()
