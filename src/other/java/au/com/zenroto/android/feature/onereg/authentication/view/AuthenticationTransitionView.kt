/*
 * Marker interface without members, implemented by the content and footer views.
 */
package au.com.zenroto.android.feature.onereg.authentication.view

interface AuthenticationTransitionView
