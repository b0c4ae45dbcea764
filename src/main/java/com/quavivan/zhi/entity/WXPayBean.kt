/*
 * Wraps a nullable WXPayEntity config, which stays null until assigned.
 */
package com.quavivan.zhi.entity

class WXPayBean {
    var config : WXPayEntity? = null
}
