package au.com.zenroto.android.feature.base.view

import io.reactivex.rxjava3.subjects.PublishSubject

// An interface that should be implemented by any View used in
// a group of parallel options.
interface OptionView {

    // Get a value associated with this option
    fun getValue(): String

    // PublishSubject to notify the checked state when it changes
    fun getCheckedSubject(): PublishSubject<Boolean>
}
