/*
 * Builds two JSON Patch ADD operations that set the same nickname on the consignment path and on
 * the articles path. They form the body for updateNickname.
 */
package au.com.zenroto.android.feature.track.data.service.dto

import au.com.zenroto.android.feature.base.net.service.model.JSONPatchOp

class UpdateNickNameRequest(nickName: String) {

    private val consignmentNicknamePath = "/nickname"
    private val allArticlesNicknamePath = "/articles/-/nickname"

    val jsonPatchOpList = listOf(
        JSONPatchOp("ADD", consignmentNicknamePath, nickName),
        JSONPatchOp("ADD", allArticlesNicknamePath, nickName)
    )
}
