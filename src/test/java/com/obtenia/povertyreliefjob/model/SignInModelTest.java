/*
 * Exercises mobile sign-in at the model level against a stub server that is started before each
 * test and stopped after it. The test requests a code for one number and reads back the issued
 * code with lastCode. It then tries to log in first with a code that cannot match and then with
 * the issued one. The successful result's data is converted into a LoginInfoEntity so the token
 * and the user's mobile can be checked.
 */
package com.obtenia.povertyreliefjob.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtenia.povertyreliefjob.entity.LoginInfoEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignInModelTest {
    private StubServer server;
    /**
     * One model instance serves the code request and both login requests, and all of them share
     * the same params map.
     */
    private final VerificationDataModel model = new VerificationDataModel();

    @Before
    public void startServer() {
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signInWithTheIssuedCodeAndRefuseAWrongOne() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", "13912345678");
        // A result code of 1 marks success and 0 marks refusal, as the assertions below rely on.
        assertEquals(1, Host.await(cb -> model.requestVerificationCode(params, cb)).getCode());
        String code = server.lastCode("13912345678");

        // Picks a wrong code that cannot equal the issued one: "111111" if the server issued
        // "000000", otherwise "000000".
        params.put("identifying", code.equals("000000") ? "111111" : "000000");
        NetRequestResult refused = Host.await(cb -> model.requestLoginByMobile(params, cb));
        assertEquals(0, refused.getCode());
        assertEquals("验证码错误", refused.getMessage());

        // Overwrites the wrong code in the same map; the mobile entry is still there from the code
        // request.
        params.put("identifying", code);
        NetRequestResult ok = Host.await(cb -> model.requestLoginByMobile(params, cb));
        assertEquals(1, ok.getCode());
        // getData is an untyped object, so it is written to JSON with Gson and parsed back as a
        // LoginInfoEntity.
        LoginInfoEntity login = JsonUtil.parseObject(new Gson().toJson(ok.getData()), LoginInfoEntity.class);
        assertTrue(login.getToken().length() > 0);
        assertEquals("13912345678", login.getUser().getPoorMobile());
    }
}
