/*
 * Exposes the card content lambda as one top-level ComposableLambdaImpl with a fixed key.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui.view

import androidx.compose.runtime.internal.ComposableLambdaImpl

public val composableLambda: ComposableLambdaImpl =
    ComposableLambdaImpl(
        -376950634,
        false,
        ParcelLockerPinViewsLambda.instance,
    )
