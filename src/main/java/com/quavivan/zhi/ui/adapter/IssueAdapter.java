/*
 * Binds topics to item_issues rows. Each topic is prefixed with "#", followed by either its
 * participant count or a new-topic label, and the host's name is shown only when it is set.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.base.lib.util.StringUtils;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.IssueEntity;

public class IssueAdapter extends XBaseAdapter<IssueEntity> {

    public IssueAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int layoutType) {
        return R.layout.item_issues;
    }

    @Override
    protected void convert(XBaseViewHolder helper, IssueEntity item) {
        helper.setText(R.id.issue_name, "#"+item.getTopic());
        // Counts of zero or below fall to the new-topic label. For example, "12" gives "参与人数12"
        // and "0" gives "#新话题".
        int participantCount = StringUtils.parseInt(item.getCount());
        if (participantCount > 0) {
            helper.setText(R.id.participant_issue_num, "参与人数" + participantCount);
        } else {
            helper.setText(R.id.participant_issue_num, "#新话题");
        }
        String topicHostUserName = item.getTopic_host_nick_name();
        helper.setText(R.id.issue_person, "发起人: " + item.getTopic_host_nick_name());
        // The label text is always set, but it is hidden when the host name is null or empty, so
        // no bare prefix line appears.
        helper.setVisible(R.id.issue_person, !TextUtils.isEmpty(topicHostUserName));
    }
}
