/*
 * Holds one string field, code_str, which defaults to empty.
 */
package com.quavivan.zhi.entity

class ChatCodeBean {
    var code_str = ""
}
