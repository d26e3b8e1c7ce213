/*
 * Empty class registered for constructor injection as a singleton.
 */
package au.com.zenroto.android.feature.base.animation.utils

import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class AnimationUtil
