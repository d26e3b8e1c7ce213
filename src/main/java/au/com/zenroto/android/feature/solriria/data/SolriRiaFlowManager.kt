/*
 * Keeps the ordered setup steps in one shared singleton and looks up a step, or the screen after
 * it, by comparing step ids with screen routes case-insensitively; both lookups return null until
 * steps is set.
 */
package au.com.zenroto.android.feature.solriria.data

import java.util.NoSuchElementException

import javax.inject.Singleton

import timber.log.Timber

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SolriRiaFlowManager {

    var steps: ArrayList<SolriRiaStepConfiguration>? = null

    fun findStepConfiguration(screen: Screen): SolriRiaStepConfiguration? = steps?.find {
        it.stepId.lowercase() == screen.route.lowercase()
    }

    fun findNextStepId(screen: Screen): String? = steps?.let { steps ->
        val currentIndex = steps.indexOfFirst {
            it.stepId.lowercase() == screen.route.lowercase()
        }
        // For steps name, mobile and termsAndConditions on screen mobile, index 1 is below
        // lastIndex 2, so the next step is termsAndConditions.
        if (steps.lastIndex > currentIndex) {
            val nextStepId = try {
                steps.listIterator(currentIndex + 1)
                    .next().stepId
            } catch (throwable: NoSuchElementException) {
                Timber.e(throwable)
                null
            }
            // Returns the matched screen's name, not its route.
            findScreen(nextStepId)?.screenName
        } else {
            null
        }
    }

    companion object {
        fun findScreen(screen: String?): Screen? = screen?.let { target ->
            Screen.screens.find { screen -> screen.route.lowercase() == target.lowercase() }
        }
    }
}
