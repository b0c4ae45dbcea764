/*
 * Holds one config string, which defaults to empty until assigned.
 */
package com.quavivan.zhi.entity

class ZFBPayBean {
    var config = ""
}
