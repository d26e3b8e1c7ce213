/*
 * Defines the app's palette as top-level Compose Color constants, mostly in light/dark pairs that
 * composables in this package choose between with isSystemInDarkTheme. Later values alias earlier
 * ones by name, so brand, button, checkbox, score and emoji colours follow the base palette.
 */
package au.com.zenroto.android.feature.base.ui.compose.style

import androidx.compose.ui.graphics.Color

val lightPrimary = Color(0xFFDC1928)
val darkPrimary = Color(0xFFBD152E)

val lightAmber = Color(0xFFB25F00)
val darkAmber = Color(0xFFEDA51F)

val lightPurple = Color(0xFF7D5FDE)
val darkPurple = Color(0xFF896DE8)

val lightBlue = Color(0xFF1F78D1)
val darkBlue = Color(0xFF3587DA)

val lightGreen = Color(0xFF158744)
val darkGreen = Color(0xFF1D964F)

val lightGrey = Color(0xFF6D6D72)
val darkGrey = Color(0xFF919194)

val lightError = Color(0xFFBD152E)
val darkError = Color(0xFFFF3B4A)

val lightAmberTint = Color(0xFFFBEDD2)
val darkAmberTint = Color(0xFF4A3B27)

val lightBlueTint = Color(0xFFD7E7F7)
val darkBlueTint = Color(0xFF1C374E)

val amber = Color(0xFFEDA51F)

val darkSurface = Color(0xFF0D0D10)
val lightOnSurface = Color(0xFF212129)

val darkSurfaceContainerHigh = Color(0xFF31313D)
val darkSurfaceContainerLow = Color(0xFF0D0D10)
val darkSurfaceContainer = Color(0xFF202027)
val darkSurfaceContainerHighest = Color(0xFF4D4D54)
/**
 * Literals are 0xAARRGGBB, so a leading 0x80 gives about 50% alpha. The 0x4D values below are
 * about 30% and the 0x33 values are 20%.
 */
val darkSurfaceContainerHighestTranslucent = Color(0x804D4D54)

val lightOnSurfaceTranslucent = Color(0x4D212129)

val lightTextPrimary = Color(0xFF4D4D54)
val lightTextSecondary = Color(0xFF6D6D72)

val darkTextSecondary = Color(0xFF919194)
val darkTextPrimary = Color(0xFFE2E2E2)
val darkTextPrimaryTranslucent = Color(0x4DE2E2E2)

val lightSurfaceContainerHigh = Color(0xFFEEEEEE)
val whiteSmoke = Color(0xFFF5F5F5)
val lightSurfaceContainerLow = Color(0xFFF3F3F3)

val white = Color(0xFFFFFFFF)
val translucentWhite = Color(0x80FFFFFF)
val black = Color(0xFF000000)
val translucentBlack = Color(0x33000000)

val lightOutline = Color(0xFFE2E2E2)
val darkOutline = Color(0xFF4D4D54)

/**
 * Black and black would both compile to a getBlack getter and clash on the JVM, so these getters
 * are renamed; White likewise.
 */
@get:JvmName("getBlackColor")
val Black = Color(0xFF000000)
@get:JvmName("getWhiteColor")
val White = Color(0xFFFFFFFF)

/**
 * Brand colours: primary is the brand red, secondary the blue of links and brand icons.
 */
val brandPrimary = lightPrimary
val brandSecondary = lightBlue

val highlightYellow = Color(0xFFFFCD00)
val neutralMid = Color(0xFF8E8E93)
val translucentOverlay = Color(0x33FFFFFF)
val lightDisabled = Color(0xFFDADADA)

/**
 * These repeat darkPrimary's and darkError's values, as lightError does darkPrimary's, but as
 * separate literals, so editing one leaves the others unchanged.
 */
val darkPrimaryShade = Color(0xFFBD152E)
val darkSecondaryShade = Color(0xFFFF3B4A)

/**
 * These are aliases rather than copied literals, so changing a surface container or text colour
 * also changes the button and checkbox colours.
 */
val LightButtonColor = lightSurfaceContainerHigh
val DarkButtonColor = darkSurfaceContainerHigh

val lightCheckboxBorder = lightTextSecondary
val darkCheckboxBorder = darkTextSecondary

/**
 * Survey scores: the chosen score is brand red with white text.
 */
val SelectedScoreLight = lightPrimary
val SelectedScoreDark = darkPrimary
val SelectedScoreText = white
val UnselectedScoreLight = lightSurfaceContainerHigh
val UnselectedScoreDark = darkSurfaceContainerHigh

val SelectedEmojiBackgroundLight = lightBlueTint
val SelectedEmojiBackgroundDark = darkBlueTint
val UnselectedEmojiBackgroundLight = whiteSmoke
val UnselectedEmojiBackgroundDark = darkSurfaceContainer
val SelectedEmojiTintLight = lightBlue
val SelectedEmojiTintDark = darkBlue
