package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.navigation.NavBackStackEntry

/**
 * Offset is -1 when targetState's index in the initial keys exceeds its index in the target keys,
 * else 1; null states default to 0 and 1, giving 1.
 */
@Suppress("UNCHECKED_CAST")
internal val horizontalSlideTransition: (AnimatedContentTransitionScope<APTab<Any>?>.() -> ContentTransform) = { ->
    val initialKeys: MutableSet<APTab<Any>>? = initialState?.keys
    val initialIndex: Int = initialKeys?.indexOf(targetState) ?: 0
    val targetKeys: MutableSet<APTab<Any>>? = targetState?.keys
    val targetIndex: Int = targetKeys?.indexOf(targetState) ?: 1
    val offset: Int = if ((initialIndex > targetIndex)) -1 else 1
    val enter: EnterTransition = slideInHorizontally(initialOffsetX = { offset * it })
    val exit: ExitTransition = slideOutHorizontally(targetOffsetX = { offset * (-it) })
    (enter togetherWith exit).using(
        SizeTransform(clip = false)
    )
}

/**
 * New content enters from above while old content leaves downward.
 */
@Suppress("UNCHECKED_CAST")
internal val verticalSlideTransition: (AnimatedContentTransitionScope<APTab<Any>?>.() -> ContentTransform) = { ->
    slideInVertically(initialOffsetY = {height -> -height }) togetherWith slideOutVertically(targetOffsetY = {height-> height })
}

/**
 * Plain cross-fade with default timing.
 */
@Suppress("UNCHECKED_CAST")
internal val fadeTransition: (AnimatedContentTransitionScope<APTab<Any>?>.() -> ContentTransform) = { ->
    fadeIn() togetherWith fadeOut()
}

/**
 * Navigation transitions: a screen opened on top slides in from the end, the screen it covers
 * slides out towards the start, and a closed screen slides back out towards the end.
 */
val enterTransitionSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
}

val exitTransitionSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
}

val secondaryExitTransitionSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
}

/**
 * A tab of a tabbed screen: [keys] holds all tabs of the screen in their order, which the
 * horizontal slide reads to pick its direction.
 */
class APTab<T>(val value: T, val keys: MutableSet<APTab<T>>)
