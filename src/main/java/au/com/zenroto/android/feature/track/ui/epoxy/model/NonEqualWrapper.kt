package au.com.zenroto.android.feature.track.ui.epoxy.model

/**
 * A wrapper class which changes the equals/hash behaviour of a class.
 * This is useful for example when wrapping an object in an epoxy model,
 * if an equality check fails epoxy will rebind the model to the view even
 * if all the properties are actually the same.
 */
class NonEqualWrapper<T>(var content: T)
