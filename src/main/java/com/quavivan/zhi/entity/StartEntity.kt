/*
 * Three strings, each empty by default: an Android download URL and Android and iOS versions.
 */
package com.quavivan.zhi.entity

class StartEntity {

    var android_download_url = ""
    var android_version = ""
    var ios_version = ""
}
