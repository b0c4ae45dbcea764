/*
 * Holds one integer focus value, which is 0 by default.
 */
package com.quavivan.zhi.entity

class FocusStatusBean {
    var focus = 0
}
