package com.quavivan.zhi.widget;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 继承 AppGlideModule，作为应用的 Glide 模块
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

}
