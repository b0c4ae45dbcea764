/*
 * Serializable title and content text pair; both are empty by default.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class HelperPart : Serializable {
    var title = ""
    var content = ""
}
