/*
 * A reducer that has a side effect: it calls finalise on the container, then returns the given
 * state unchanged.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.ui.screen

class FinaliseReducer(
    private val container: MobileVerifiedUiContainer
) : (MobileVerifiedUiContract.State) -> MobileVerifiedUiContract.State  {

    override fun invoke(
        state: MobileVerifiedUiContract.State
    ): MobileVerifiedUiContract.State {
        container.finalise()
        return state
    }
}
