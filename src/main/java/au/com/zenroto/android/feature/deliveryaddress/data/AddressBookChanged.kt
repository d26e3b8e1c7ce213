package au.com.zenroto.android.feature.deliveryaddress.data

/**
 * Published on [RxBus] after an address has been saved.
 */
class AddressBookChanged
