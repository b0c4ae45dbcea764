package com.quavivan.zhi.ui.activity.user;

/**
 * Editor of the profile's "about you" text (what the user hopes for in a partner), with the same
 * extras as AboutMeActivity.
 */
public class AboutYouActivity extends AboutMeActivity {

    @Override
    protected void initTop() {
        super.initTop();
        setTitle("关于你");
    }

    @Override
    protected String getHint() {
        return "说说你希望遇到一个什么样的人";
    }
}
