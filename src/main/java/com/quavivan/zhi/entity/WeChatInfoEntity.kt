package com.quavivan.zhi.entity

//"has_record": 1,
//"wechat_code": "tempfile://1592636762280.png", //微信二维码图片
//"wechat": //微信昵称
class WeChatInfoEntity {
    /**
     * Non-null defaults let readers use these fields without null checks.
     */
    var has_record = 0
    var wechat_code = ""
    var wechat = ""
}
