/*
 * Builds the customer-name content from a CustomerNameUiContract.State and reports each edit and
 * the next tap through one dispatch callback as UiEvent values. Nothing here keeps state: each
 * field shows only what the state holds, and changes once the caller supplies a new state after
 * handling the events.
 */
package au.com.zenroto.android.feature.solriria.name.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.PrimaryButton
import au.com.zenroto.android.feature.base.compose.materialTextField
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.solriria.screen.SolriRiaCard

/** Customer name card: a [NameField] for the given name and the surname inside the shared
 *  [SolriRiaCard], followed by a [NextButton]. */
@Composable
fun CustomerNameCard(
    modifier: Modifier,
    state: CustomerNameUiContract.State,
    dispatch: (BaseUiEvent) -> Unit,
) {
    // Progress comes straight from the state, and both fields and the button are placed inside the
    // card's content.
    SolriRiaCard(modifier = modifier, progress = state.progress) {
        // Each keystroke dispatches NameUpdated with the whole text, and ImeAction.Next moves
        // focus to the surname.
        NameField(
            label = stringResource(R.string.glam_given_name),
            value = state.name,
            errorRes = state.nameValidationError,
            keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Next),
            fieldKey = "given_name",
            onValueChange = { dispatch(CustomerNameUiContract.UiEvent.NameUpdated(it)) },
        )
        // As the last field it uses ImeAction.Done, and it dispatches SurnameUpdated.
        NameField(
            label = stringResource(R.string.glam_surname),
            value = state.surname,
            errorRes = state.surnameValidationError,
            keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Done),
            fieldKey = "surname",
            onValueChange = { dispatch(CustomerNameUiContract.UiEvent.SurnameUpdated(it)) },
        )
        // Nothing here stops the tap while a validation error is set.
        NextButton(modifier = Modifier.padding(24.dp), dispatch = dispatch)
    }
}

/** A full-width [materialTextField] in a column with merged semantics. */
@Composable
fun NameField(
    label: String,
    value: String,
    errorRes: Int?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    fieldKey: String,
    onValueChange: (String) -> Unit,
) {
    // Merged semantics make the column one accessibility node. The padding gives 24dp on the sides
    // and top and 8dp below, so two stacked fields are 8 + 24 = 32dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 8.dp),
    ) {
        materialTextField(
            label = label,
            value = value,
            onValueChange = onValueChange,
            errorRes = errorRes,
            keyboardOptions = keyboardOptions,
            fieldKey = fieldKey,
        )
    }
}

/**
 * The test tag is added after the caller's modifier, so the 24dp padding from the card still
 * applies.
 */
@Composable
fun NextButton(modifier: Modifier, dispatch: (BaseUiEvent) -> Unit) {
    PrimaryButton(
        modifier = modifier.testTag("btn_next"),
        text = stringResource(R.string.registration_next),
        onClick = { dispatch(CustomerNameUiContract.UiEvent.NextClicked) },
    )
}
