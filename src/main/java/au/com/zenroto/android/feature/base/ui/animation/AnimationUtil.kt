package au.com.zenroto.android.feature.base.ui.animation

import javax.inject.Singleton
import toothpick.InjectConstructor

/**
 * Has no members; one shared instance is provided through injection.
 */
@Singleton
@InjectConstructor
class AnimationUtil {

}
