/*
 * Feedback response type; it declares no fields, so nothing is read from the reply.
 */
package com.dravarix.lib.dorbelix.net.entity.res

class FeedbackRes {
}
