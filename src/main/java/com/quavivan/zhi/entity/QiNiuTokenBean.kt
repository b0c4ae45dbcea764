/*
 * Serializable trio of key, token and url strings, each of which is empty until set.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class QiNiuTokenBean : Serializable {

    var key: String = ""
    var token: String = ""
    var url: String = ""
}
