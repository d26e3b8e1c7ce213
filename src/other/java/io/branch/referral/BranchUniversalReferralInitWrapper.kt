/*
 * Handles the referral init callback by turning its result into a BranchManager.BranchData and
 * resuming the coroutine held by the wrapped AddressBookSaveAction. On an error it resumes with
 * only the error. Otherwise it builds a BranchUniversalObject and a LinkProperties from the latest
 * parameters, each only when "+clicked_branch_link" is present and true. Exceptions are caught per
 * block, so the coroutine is still resumed, possibly with a null or partly filled object.
 */
package io.branch.referral

import au.com.zenroto.android.feature.base.deeplink.BranchManager
import callbacks.AddressBookSaveAction
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import kotlin.coroutines.resume
import org.json.JSONArray

/**
 * The argument is stored in a field typed as the listener interface, and the callback casts it
 * back to AddressBookSaveAction to reach its coroutine. The field is set only here, so the cast
 * always matches what was passed in. With a null action the callback does nothing and no coroutine
 * is resumed.
 */
private class BranchUniversalReferralInitWrapper(a: AddressBookSaveAction?) :
    Branch.BranchReferralInitListener {
    @JvmField
    val a: Branch.BranchUniversalReferralInitListener? = a

    override fun a(e: BranchError?) {
        val listener = a
        if (listener != null) {
            // This stays null unless the clicked-link path below constructs it. It is assigned
            // before any field is filled, so an exception part way through leaves a partly filled
            // object that is still passed on.
            var branchUniversalObject: BranchUniversalObject? = null
            if (e != null) {
                val coroutine = (listener as AddressBookSaveAction).coroutine
                if (coroutine.isActive) {
                    // On the error path both data fields are null, so the caller sees only the
                    // error.
                    coroutine.resume(BranchManager.BranchData(null, null, e))
                }
            } else {
                //Regular direct branch links
                val latestParams = Branch.g()
                if (null != latestParams) {
                    try {
                        latestParams.h()
                        if (latestParams.h().has("+clicked_branch_link") &&
                            latestParams.h().getBoolean("+clicked_branch_link")
                        ) {
                            val referringParams = latestParams.h()
                            try {
                                val universalObject = BranchUniversalObject()
                                branchUniversalObject = universalObject
                                val reader = BranchUtil.JsonReader(referringParams)
                                val json = reader.a
                                // Only triggers initialization of the key enum
                                Defines.Jsonkey.RandomizedBundleToken
                                universalObject.o = reader.b("\$og_title")
                                universalObject.e = reader.b("\$canonical_identifier")
                                universalObject.n = reader.b("\$canonical_url")
                                universalObject.p = reader.b("\$og_description")
                                universalObject.q = reader.b("\$og_image_url")
                                // optLong yields 0 when "$exp_date" is absent or not numeric, so a
                                // missing date is stored as 0. Removing each handled key keeps it
                                // out of the custom-metadata loop at the end.
                                val expirationDate = json.optLong("\$exp_date")
                                json.remove("\$exp_date")
                                universalObject.u = expirationDate
                                val keywords = json.opt("\$keywords")
                                json.remove("\$keywords")
                                // Keywords may arrive as an array or as a string holding array
                                // text; for example, ["a","b"] gives two keywords. Text that is
                                // not an array, or an element that is not a String, throws and
                                // lands in the catch below.
                                val keywordArray = when (keywords) {
                                    is JSONArray -> keywords
                                    is String -> JSONArray(keywords)
                                    else -> null
                                }
                                if (keywordArray != null) {
                                    for (index in 0 until keywordArray.length()) {
                                        universalObject.t.add(keywordArray.get(index) as String)
                                    }
                                }
                                // Only triggers initialization of the key enum
                                Defines.Jsonkey.RandomizedBundleToken
                                val publiclyIndexable = json.opt("\$publicly_indexable")
                                json.remove("\$publicly_indexable")
                                val privateMode = BranchUniversalObject.CONTENT_INDEX_MODE.PRIVATE
                                val publicMode = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
                                // An absent or other-typed value leaves the index mode untouched.
                                // true or 1 selects public; false or any other integer, such as 0,
                                // selects private.
                                if (publiclyIndexable is Boolean) {
                                    universalObject.s = if (publiclyIndexable) publicMode else privateMode
                                } else if (publiclyIndexable is Int) {
                                    universalObject.s = if (publiclyIndexable == 1) publicMode else privateMode
                                }
                                // optBoolean defaults to false, so a missing "$locally_indexable"
                                // gives private mode.
                                val locallyIndexable = json.optBoolean("\$locally_indexable")
                                json.remove("\$locally_indexable")
                                universalObject.v = if (locallyIndexable) publicMode else privateMode
                                val creationTimestamp = json.optLong("\$creation_timestamp")
                                json.remove("\$creation_timestamp")
                                universalObject.w = creationTimestamp
                                // This is set before the loop below, which writes into this same
                                // metadata object.
                                universalObject.r = ContentMetadata.a(reader)
                                // Remaining keys become custom metadata
                                val remainingKeys = json.keys()
                                while (remainingKeys.hasNext()) {
                                    val key = remainingKeys.next()
                                    val metadata = universalObject.r
                                    val value = json.optString(key)
                                    metadata.I.put(key, value)
                                }
                            } catch (ex: Exception) {
                                ex.message
                                BranchLogger.a()
                            }
                        }
                    } catch (ignored: Exception) {
                        ignored.message
                        BranchLogger.a()
                    }
                }
                // Link properties come from a second call to Branch.g(), so they are read whether
                // or not the object parse above succeeded.
                var referringPros: LinkProperties? = null
                val latestParams2 = Branch.g()
                if (latestParams2 != null) {
                    latestParams2.h()
                    val paramsJsonObj = latestParams2.h()
                    try {
                        if (paramsJsonObj.has("+clicked_branch_link") &&
                            paramsJsonObj.getBoolean("+clicked_branch_link")
                        ) {
                            referringPros = LinkProperties()
                            if (paramsJsonObj.has("~channel")) {
                                referringPros.s = paramsJsonObj.getString("~channel")
                            }
                            if (paramsJsonObj.has("~feature")) {
                                referringPros.n = paramsJsonObj.getString("~feature")
                            }
                            if (paramsJsonObj.has("~stage")) {
                                referringPros.p = paramsJsonObj.getString("~stage")
                            }
                            if (paramsJsonObj.has("~campaign")) {
                                referringPros.t = paramsJsonObj.getString("~campaign")
                            }
                            // When both durations are present, the later check wins: "~duration"
                            // 30 and "$match_duration" 7200 leave q at 7200.
                            if (paramsJsonObj.has("~duration")) {
                                referringPros.q = paramsJsonObj.getInt("~duration")
                            }
                            if (paramsJsonObj.has("\$match_duration")) {
                                referringPros.q = paramsJsonObj.getInt("\$match_duration")
                            }
                            if (paramsJsonObj.has("~tags")) {
                                val tagArray = paramsJsonObj.getJSONArray(
                                    "~tags"
                                )
                                var i = 0
                                while (i < tagArray.length()) {
                                    val tag = tagArray.getString(i)
                                    referringPros.e.add(tag)
                                    i++
                                }
                            }
                            // Only keys starting with "$" are copied here; keys starting with "~"
                            // and plain keys are skipped.
                            val returnedParamKeys = paramsJsonObj.keys()
                            while (returnedParamKeys.hasNext()) {
                                val key = returnedParamKeys.next()
                                if (key.startsWith("$")) {
                                    val `val` = paramsJsonObj.getString(key)
                                    referringPros.r.put(key, `val`)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.message
                        BranchLogger.a()
                    }
                }
                // On the success path e is null. Either data field may still be null if the link
                // was not a clicked link or its parse threw before construction.
                val coroutine = (listener as AddressBookSaveAction).coroutine
                if (coroutine.isActive) {
                    coroutine.resume(BranchManager.BranchData(branchUniversalObject, referringPros, e))
                }
            }
        }
    }

}
