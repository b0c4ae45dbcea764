/*
 * Serializable record with integer ids, a category, an organization name and two status codes.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class Identification : Serializable {
    var id = 0
    var bianhao = 0
    var cate = 0
    var organization_name = ""
    var status = 0
    var show_status = 0
}
