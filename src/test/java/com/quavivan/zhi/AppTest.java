/*
 * Checks that a sign-in stored on the App singleton (token, user entity and sign) shows up in
 * App's flags, in PreferencesUtils and in the headers a UserInfoReq builds, and that logout
 * empties all of them.
 */
package com.quavivan.zhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.net.req.UserInfoReq;
import com.quavivan.zhi.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The signed-in state the App keeps and the headers every request sends from it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void loginIsKeptAndLogoutClearsIt() {
        App app = App.getInstance();
        UserInfoEntity entity = new UserInfoEntity();
        User user = new User();
        user.setBianhao("1001");
        user.setVip_cate(1);
        entity.setUser(user);
        // Vip_cate 1 and if_hava_sign "1" are the inputs that the isVip and hadSigned assertions
        // below expect to read as true.
        entity.setIf_hava_sign("1");
        app.putToken("tok");
        app.saveUserEntity(entity);
        app.saveUserSign("sig");

        assertTrue(app.isLogin());
        assertTrue(app.isVip());
        assertTrue(app.hadSigned());
        assertEquals("1001", PreferencesUtils.getUserEntity().getUser().getBianhao());
        // A new UserInfoReq is built after saving, so its headers show whatever App holds at that
        // moment.
        Map<String, Object> headers = new UserInfoReq().getHeaderParams();
        assertEquals("tok", headers.get("token"));
        assertEquals("1001", headers.get("bianhao"));

        app.logout();

        assertFalse(app.isLogin());
        assertFalse(app.isVip());
        assertFalse(app.hadSigned());
        assertEquals("", app.getBianHao());
        assertEquals("", app.getUserSign());
        headers = new UserInfoReq().getHeaderParams();
        // After logout the header values are empty strings, not missing keys, since they are
        // compared to "".
        assertEquals("", headers.get("token"));
        assertEquals("", headers.get("bianhao"));
    }
}
