/*
 * Wraps a nullable list of CompanyOption entries in the field options.
 */
package com.quavivan.zhi.entity

class CompanyOptionsList {
    var options: List<CompanyOption>? = null
}
