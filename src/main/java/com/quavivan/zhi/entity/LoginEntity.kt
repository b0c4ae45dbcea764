/*
 * Pairs a token string, empty by default, with a nullable User that stays null until assigned.
 */
package com.quavivan.zhi.entity

class LoginEntity {

    var token: String = ""
    var user: User? = null

}
