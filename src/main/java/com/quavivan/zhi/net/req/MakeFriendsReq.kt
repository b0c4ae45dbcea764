/*
 * Reads type on each getApi call, so the endpoint follows the current value: LATEST maps to
 * info/user_new_list and RECOMMEND to info/user_top_list; both parse as UserTopList, and no params
 * are added.
 */
package com.quavivan.zhi.net.req

import com.quavivan.zhi.entity.MakeFriendsType
import com.quavivan.zhi.entity.UserTopList

class MakeFriendsReq(var type: MakeFriendsType) : BaseRequest() {
    override fun getApi(): String {
        return when(type){
            MakeFriendsType.LATEST->"info/user_new_list"
            MakeFriendsType.RECOMMEND->"info/user_top_list"
            else->""
        }
    }

    override fun getResponseClazz(): Class<*> {
        return UserTopList::class.java
    }
}
