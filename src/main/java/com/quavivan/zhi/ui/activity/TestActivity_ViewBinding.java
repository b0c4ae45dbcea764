/*
 * Butter Knife binding for TestActivity. It finds the card_slide_panel view, from the window's
 * decor view by default, and stores it in the activity. unbind nulls the field and the target and
 * throws if called twice.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.cardslide.CardSlidePanel;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.cardSlidePanel = Utils.findRequiredViewAsType(source, R.id.card_slide_panel, "field 'cardSlidePanel'", CardSlidePanel.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardSlidePanel = null;
  }
}
