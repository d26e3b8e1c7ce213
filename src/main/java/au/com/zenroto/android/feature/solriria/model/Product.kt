/*
 * Lists the two products, Signup and Track, as an enum.
 */
package au.com.zenroto.android.feature.solriria.model

enum class Product {
    Signup, Track
}
