/*
 * Drives UserInteractor under Robolectric against the BackendServer that Backend.start returns.
 * call turns each callback-style request into a blocking call that returns {type, data, status}.
 * The first test registers with the code the server last sent, logs in with the MD5 of the
 * password, puts the token and user into App, changes the nickname and reads the profile back. The
 * second test checks that a code the server never sent gives RESPONSE_FAIL with some data.
 */
package com.quavivan.zhi.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.base.lib.net.listener.IHttpListener;
import com.base.lib.util.MD5Util;
import com.quavivan.zhi.App;
import com.quavivan.zhi.Backend;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.util.InteratorFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

/**
 * The app's own UserInteractor against the backend stand-in: register, log in, update a profile
 * field, read it back; and the code a wrong SMS code answers.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInteractorTest {
    private final UserInteractor users = InteratorFactory.create(UserInteractor.class);

    /** Waits for the answer of one request: {type, data, status}. */
    private static Object[] call(java.util.function.Consumer<IHttpListener> request) {
        // An array is used because the lambda may only capture effectively final variables; slot 0
        // stays null until a final answer arrives, and that null is what the wait below checks.
        Object[] answer = new Object[3];
        request.accept((type, data, status) -> {
            // Any other listener type is ignored, so only a success or a failure ends the wait.
            if (type == IHttpListener.RESPONSE_SUCCESS || type == IHttpListener.RESPONSE_FAIL) {
                answer[0] = type;
                answer[1] = data;
                answer[2] = status;
            }
        });
        // Blocks until slot 0 is set; how long it waits, and what happens when it gives up, is up
        // to Backend.waitFor.
        Backend.waitFor(() -> answer[0] != null);
        return answer;
    }

    @Test
    public void registerLogInUpdateAndReadBack() {
        BackendServer server = Backend.start();
        String phone = "13911112222";
        // The answer is awaited but not checked: the server only has to have issued a code for
        // this phone before lastSmsCode reads it.
        call(l -> users.getSmsCode(phone, "reg", l));
        // RegisterActivity's order: phone, password, code, ip, invite code, hometown
        Object[] reg = call(l -> users.register(phone, "pw123456", server.lastSmsCode(phone), "127.0.0.1", "", "上海", l));
        assertEquals(IHttpListener.RESPONSE_SUCCESS, reg[0]);

        Map<String, Object> login = new HashMap<>();
        login.put("username", phone);
        // Login is given the MD5 of the password, while register above was given the plain text.
        login.put("password", MD5Util.md5("pw123456"));
        Object[] in = call(l -> users.login(login, l));
        assertEquals(IHttpListener.RESPONSE_SUCCESS, in[0]);
        UserInfoEntity entity = (UserInfoEntity) in[1];
        assertNotNull(entity.getToken());
        // updateUser and userInfo take no token or user argument, so both are put into App before
        // those calls.
        App.getInstance().putToken(entity.getToken());
        App.getInstance().saveUserEntity(entity);

        Map<String, Object> update = new HashMap<>();
        update.put("nick_name", "小周");
        assertEquals(IHttpListener.RESPONSE_SUCCESS, call(l -> users.updateUser(update, l))[0]);

        UserInfoEntity read = (UserInfoEntity) call(users::userInfo)[1];
        assertEquals("小周", read.getUser().getNick_name());
        // Comparing bianhao shows that the profile read back belongs to the same user, not only
        // that it carries the same nickname.
        assertEquals(entity.getUser().getBianhao(), read.getUser().getBianhao());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Backend.start();
        String phone = "13911113333";
        call(l -> users.getSmsCode(phone, "reg", l));
        Object[] reg = call(l -> users.register(phone, "pw123456", "000000x", "127.0.0.1", "", "上海", l));
        assertEquals(IHttpListener.RESPONSE_FAIL, reg[0]);
        assertNotNull(reg[1]);
    }
}
