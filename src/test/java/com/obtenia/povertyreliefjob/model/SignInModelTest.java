package com.obtenia.povertyreliefjob.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtenia.povertyreliefjob.entity.LoginInfoEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient;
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
    private final CompanyDataModelW model = new CompanyDataModelW();

    @Before
    public void startServer() {
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private NetRequestResult call(boolean login, Map<String, Object> params) {
        final NetRequestResult[] result = new NetRequestResult[1];
        RetrofitClient.ResultCallback<NetRequestResult> callback = new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult r) {
                result[0] = r;
            }

            @Override
            public void onFailure(String message) {
                throw new AssertionError(message);
            }
        };
        if (login) {
            model.requestLoginByMobile(params, callback);
        } else {
            model.requestVerificationCode(params, callback);
        }
        Host.settle();
        return result[0];
    }

    @Test
    public void signInWithTheIssuedCodeAndRefuseAWrongOne() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", "13912345678");
        assertEquals(1, call(false, params).getCode());
        String code = server.lastCode("13912345678");

        params.put("identifying", code.equals("000000") ? "111111" : "000000");
        NetRequestResult refused = call(true, params);
        assertEquals(0, refused.getCode());
        assertEquals("验证码错误", refused.getMessage());

        params.put("identifying", code);
        NetRequestResult ok = call(true, params);
        assertEquals(1, ok.getCode());
        LoginInfoEntity login = JsonUtil.parseObject(new Gson().toJson(ok.getData()), LoginInfoEntity.class);
        assertTrue(login.getToken().length() > 0);
        assertEquals("13912345678", login.getUser().getPoorMobile());
    }
}
