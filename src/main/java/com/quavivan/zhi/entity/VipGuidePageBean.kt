/*
 * Data class grouping two resource ids with description and price strings for a VIP guide page.
 */
package com.quavivan.zhi.entity

data class VipGuidePageBean(var bgRes: Int, var descIconRes: Int,
                            var descStr: String, var subDescStr: String, var vipPrice: String)
