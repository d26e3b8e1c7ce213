/*
 * Non-instantiable holder class; its private constructor blocks creation.
 */
package au.com.zenroto.android.feature.deliverypreferences.model;

public final class DeliveryPreferencesResources {

    private DeliveryPreferencesResources() {}
}
