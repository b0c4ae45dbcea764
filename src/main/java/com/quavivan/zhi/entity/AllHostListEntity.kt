/*
 * Wraps a nullable ArrayList of IssueEntity items; it stays null until assigned.
 */
package com.quavivan.zhi.entity

import java.util.ArrayList

class AllHostListEntity {
    var list : ArrayList<IssueEntity>? = null
}
