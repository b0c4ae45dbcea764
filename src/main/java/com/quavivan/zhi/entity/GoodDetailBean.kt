/*
 * Wraps one nullable GoodsDetailEntity in the field goods.
 */
package com.quavivan.zhi.entity

class GoodDetailBean {
    var goods: GoodsDetailEntity? = null
}
