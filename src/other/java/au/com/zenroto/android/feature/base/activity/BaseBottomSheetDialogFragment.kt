/*
 * Abstract bottom-sheet dialog fragment base that adds no members of its own.
 */
package au.com.zenroto.android.feature.base.activity

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
