package au.com.zenroto.android.feature.track.ui.view.details

import android.view.View
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.track.ui.R

class NicknameSubmitClickListener(
    private val dialogFragment: ConsignmentPreferencesDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val nickname = this.dialogFragment.binding.nicknameEditText.text.toString()

        // Toggle state XOR hasChanges. Toggled with no changes gives true; toggled with changes
        // gives false.
        val isFavourite =
            this.dialogFragment.binding.notificationPreferenceView.isActionChecked() != this.dialogFragment.hasChanges
        // This holds the raw toggle state, unlike isFavourite.
        val hasFavouriteChanged: Boolean = this.dialogFragment.binding.notificationPreferenceView.isActionChecked()

        when {
            // A blank nickname on a non-favourite is recorded, then the dialog is cancelled
            // without submitting.
            nickname.isBlank() && isFavourite.not() -> {
                this.dialogFragment.trackPreferenceChange(nickname, hasFavouriteChanged)

                this.dialogFragment.dialog?.cancel()
            }

            // Too long or containing a disallowed character
            nickname.length > TrackManager.NICKNAME_MAX_LENGTH ||
                TrackManager.NICKNAME_INVALID_PATTERN.matcher(nickname).find() -> {
                // The dialog stays open with the error shown, so the nickname can be corrected.
                this.dialogFragment.binding.nicknameLayoutParent.isErrorEnabled = true
                this.dialogFragment.binding.nicknameLayoutParent.error =
                    this.dialogFragment.getString(R.string.track_nickname_invalid_character)
            }

            else -> {
                // Any earlier validation error is cleared before submitting.
                this.dialogFragment.binding.nicknameLayoutParent.isErrorEnabled = false
                this.dialogFragment.trackPreferenceChange(nickname, hasFavouriteChanged)
                val viewModel = this.dialogFragment.viewModel
                viewModel.submit(isFavourite, nickname, hasFavouriteChanged)
                this.dialogFragment.dismiss()
            }
        }
    }
}
