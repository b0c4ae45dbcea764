/*
 * Finds each view that the activity annotates with BindView by its id and assigns it to the
 * matching field, then clears those fields again on unbind. The one-argument constructor searches
 * the activity's window decor view, and the two-argument form accepts any root view.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestAswerDetailsActivity_ViewBinding implements Unbinder {
  private QuestAswerDetailsActivity target;

  public QuestAswerDetailsActivity_ViewBinding(QuestAswerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestAswerDetailsActivity_ViewBinding(QuestAswerDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so layout ids and field types must stay in step.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.btnAnswer = Utils.findRequiredViewAsType(source, R.id.btn_answer, "field 'btnAnswer'", Button.class);
    target.layoutQuestion = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'layoutQuestion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestAswerDetailsActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.recyclerView = null;
    target.tvTime = null;
    target.head_img = null;
    target.btnAnswer = null;
    target.layoutQuestion = null;
  }
}
