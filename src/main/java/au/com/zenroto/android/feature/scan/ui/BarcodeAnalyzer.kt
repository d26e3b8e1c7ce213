package au.com.zenroto.android.feature.scan.ui

import scan.ui.listeners.BarcodeResultHandler

/**
 * Wraps the BarcodeResultHandler it is given; the class declares nothing else.
 */
class BarcodeAnalyzer(val analyzer: BarcodeResultHandler)
