/*
 * Serializable titled block made of a nullable list of HelperPart sections.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class HelperInfoBean : Serializable {
    var title = ""
    var parts: List<HelperPart>? = null
}
