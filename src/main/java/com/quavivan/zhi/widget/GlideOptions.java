package com.quavivan.zhi.widget;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Written by hand in the style of Glide's annotation-processor output for MyAppGlideModule (no
 * annotation processor runs in this build). It keeps only what GlideRequests uses: the no-argument
 * constructor and apply, which copies any other RequestOptions into a GlideOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }
}
