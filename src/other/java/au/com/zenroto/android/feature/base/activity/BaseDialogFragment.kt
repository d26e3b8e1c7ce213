/*
 * Abstract dialog fragment base that adds no members of its own, sharing one type for dialog
 * fragments.
 */
package au.com.zenroto.android.feature.base.activity

import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment()
