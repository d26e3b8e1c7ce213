/*
 * Holds one patch operation: its op, target path and optional string value.
 */
package au.com.zenroto.android.feature.base.net.service.model

data class JSONPatchOp(
    var op: String,
    var path: String,
    var value: String?)
