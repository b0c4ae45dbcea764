package com.quavivan.zhi.view.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.quavivan.zhi.view.textutillib.model.TopicModel;
import com.quavivan.zhi.view.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Input for posts that takes @mentions and #topics#: each one is inserted at the cursor in its own
 * colour and recorded in the lists set by RichEditBuilder.
 */
public class RichEditText extends AppCompatEditText {
    private int mColorAtUser = Color.parseColor("#4A90E2");
    private int mColorTopic = Color.parseColor("#4A90E2");
    private List<UserModel> mUserModels = new ArrayList<>();
    private List<TopicModel> mTopicModels = new ArrayList<>();

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setColorAtUser(int color) {
        mColorAtUser = color;
    }

    void setColorTopic(int color) {
        mColorTopic = color;
    }

    void setModelList(List<UserModel> userModels, List<TopicModel> topicModels) {
        mUserModels = userModels;
        mTopicModels = topicModels;
    }

    /**
     * Inserts "@name " at the cursor. An "@" the user has just typed before the cursor is taken
     * as the start of the mention.
     */
    public void resolveAtResultByEnterAt(UserModel userModel) {
        mUserModels.add(userModel);
        insertTagged("@", userModel.getUserName(), "", mColorAtUser);
    }

    /**
     * Inserts "#topic# " at the cursor. A "#" the user has just typed before the cursor is taken
     * as the start of the topic.
     */
    public void resolveTopicResultByEnter(TopicModel topicModel) {
        mTopicModels.add(topicModel);
        insertTagged("#", topicModel.getTopicName(), "#", mColorTopic);
    }

    private void insertTagged(String mark, String name, String end, int color) {
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        int cursor = Math.max(0, getSelectionStart());
        int start = cursor;
        if (cursor > 0 && editable.subSequence(cursor - 1, cursor).toString().equals(mark)) {
            start = cursor - 1;
            editable.delete(start, cursor);
        }
        String tag = mark + name + end;
        editable.insert(start, tag + " ");
        editable.setSpan(new ForegroundColorSpan(color), start, start + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + tag.length() + 1);
    }
}
