/*
 * Builds the two-option sex filter in a title bar: 全部 plus the sex opposite to the logged-in
 * user's. The given sex is preselected, and the click listener is attached.
 */
package com.quavivan.zhi.ui.adapter.viewholderhelper;

import android.text.TextUtils;

import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;
import com.quavivan.zhi.view.switcher.SegmentButton;

import java.util.ArrayList;
import java.util.List;

public class NewsTitleBarViewHolderHelper {
  public static final String SEX_ALL = "全部";
  public static final String SEX_BOY = "男";
  public static final String SEX_GIRL = "女";

  public static void convert(final XBaseViewHolder holder, String sex, SegmentButton.OnSegmentItemClickListener itemClick) {


    List<String> dataList = new ArrayList<>();
    dataList.add(SEX_ALL);
    User user = App.getInstance().getUserEntity().getUser();
    String initSex = user!=null ? user.getSex() : "";
    // A user whose sex is 女 gets [全部, 男]. A user whose sex is 男 or anything else, or no user at
    // all, gets [全部, 女].
    if(TextUtils.equals(initSex, SEX_GIRL)){
      dataList.add(SEX_BOY);
    }else{
      dataList.add(SEX_GIRL);
    }
    SegmentButton segmentButton = holder.getView(R.id.sb_filter);
    // A null or empty sex preselects 全部; any other value is passed as is to setData.
    segmentButton.setData(dataList, TextUtils.isEmpty(sex) ? SEX_ALL : sex);
    segmentButton.setOnSegmentItemClickListener(itemClick);
  }

}
