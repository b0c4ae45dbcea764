/*
 * Holds last_login_time and login_time as plain strings, both empty by default, with no parsing
 * done here.
 */
package com.quavivan.zhi.entity

class LoginTimeEntity {

    var last_login_time: String = ""
    var login_time: String = ""
}
