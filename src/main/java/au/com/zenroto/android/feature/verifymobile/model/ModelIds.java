/*
 * Has no members, and the private constructor blocks any instance.
 */
package au.com.zenroto.android.feature.verifymobile.model;

public final class ModelIds {
    private ModelIds() {}
}
