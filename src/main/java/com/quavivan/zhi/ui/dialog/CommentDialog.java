package com.quavivan.zhi.ui.dialog;

import android.content.Context;

/**
 * The bottom input sheet used for comments and replies. Send hands the trimmed text to the
 * OnCommentListener (InputDialog's) and closes the sheet.
 */
public class CommentDialog extends InputDialog {

    public CommentDialog(Context context) {
        super(context, "说点什么吧...");
    }
}
