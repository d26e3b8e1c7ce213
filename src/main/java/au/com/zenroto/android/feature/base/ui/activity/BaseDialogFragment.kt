/*
 * Abstract dialog fragment base that also implements BindingLifecycleDelegate.
 */
package au.com.zenroto.android.feature.base.ui.activity

import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment(), BindingLifecycleDelegate
