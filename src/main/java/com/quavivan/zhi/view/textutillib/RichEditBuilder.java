/*
 * Collects settings through chained setters and applies them all in builder(); nothing reaches the
 * edit text before that call. setEditText is a precondition, since builder() dereferences
 * mEditText.
 */
package com.quavivan.zhi.view.textutillib;

import android.graphics.Color;

import com.quavivan.zhi.view.textutillib.model.TopicModel;
import com.quavivan.zhi.view.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a RichEditText: mention and topic colours ("#rrggbb") and the lists its mentions and
 * topics are recorded in.
 */
public class RichEditBuilder {
    private RichEditText mEditText;
    private String mColorAtUser;
    private String mColorTopic;
    private List<UserModel> mUserModels;
    private List<TopicModel> mTopicModels;

    public RichEditBuilder setEditText(RichEditText editText) {
        mEditText = editText;
        return this;
    }

    public RichEditBuilder setColorAtUser(String color) {
        mColorAtUser = color;
        return this;
    }

    public RichEditBuilder setColorTopic(String color) {
        mColorTopic = color;
        return this;
    }

    public RichEditBuilder setUserModels(List<UserModel> userModels) {
        mUserModels = userModels;
        return this;
    }

    public RichEditBuilder setTopicModels(List<TopicModel> topicModels) {
        mTopicModels = topicModels;
        return this;
    }

    public RichEditText builder() {
        // An unset colour keeps the edit text's default. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (mColorAtUser != null) {
            mEditText.setColorAtUser(Color.parseColor(mColorAtUser));
        }
        if (mColorTopic != null) {
            mEditText.setColorTopic(Color.parseColor(mColorTopic));
        }
        // The lists are passed by reference, so the edit text adds each later mention or topic to
        // the caller's own list. A list that was never set is replaced with a new empty one.
        mEditText.setModelList(mUserModels != null ? mUserModels : new ArrayList<>(),
                mTopicModels != null ? mTopicModels : new ArrayList<>());
        return mEditText;
    }
}
