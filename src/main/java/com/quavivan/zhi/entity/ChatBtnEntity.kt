/*
 * Holds one integer field, show_wechat_btn, which defaults to 0.
 */
package com.quavivan.zhi.entity

class ChatBtnEntity  {
    var show_wechat_btn = 0
}
