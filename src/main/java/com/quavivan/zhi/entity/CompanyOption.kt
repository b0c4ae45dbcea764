/*
 * Pairs a cate string with a title string; both default to empty.
 */
package com.quavivan.zhi.entity

class CompanyOption {
    var cate = ""
    var title = ""
}
