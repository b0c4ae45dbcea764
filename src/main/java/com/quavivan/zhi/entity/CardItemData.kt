/*
 * Holds one mutable integer color that is passed in at construction.
 */
package com.quavivan.zhi.entity

class CardItemData(var color: Int)
