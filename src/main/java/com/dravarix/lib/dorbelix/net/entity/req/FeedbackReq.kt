/*
 * Request that sends feedback text for a game under the annotated action name.
 */
package com.dravarix.lib.dorbelix.net.entity.req

import app.net.sign.ActionName

@ActionName("gaia.game.platform.feedback.addFeedback") //反馈
class FeedbackReq : BaseCommonReq() {
    var gameId: String? = ""
    var fkContent: String? = ""
}
