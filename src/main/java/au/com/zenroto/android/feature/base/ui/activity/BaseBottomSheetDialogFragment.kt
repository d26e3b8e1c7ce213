/*
 * Abstract bottom sheet dialog fragment base that also implements BindingLifecycleDelegate.
 */
package au.com.zenroto.android.feature.base.ui.activity

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), BindingLifecycleDelegate
