package com.base.lib.ui.dialog

//菜单选项类
class MenuItem(var name: String = "",var color: Int = 0, var drawable: Int = 0)
