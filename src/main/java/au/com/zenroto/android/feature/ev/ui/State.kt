/*
 * Lists the eight Australian states and territories by abbreviation.
 */
package au.com.zenroto.android.feature.ev.ui

enum class State {
    NSW,
    ACT,
    TAS,
    NT,
    WA,
    SA,
    VIC,
    QLD
}
