/*
 * Contract for selectable views: a string value and a stream of selection states.
 */
package au.com.zenroto.android.feature.base.ui.view

import io.reactivex.rxjava3.subjects.PublishSubject

interface OptionView {
  val value: String
  fun selectionChanges(): PublishSubject<Boolean>
}
