/*
 * Checks how ResponseCallback turns raw response text into calls of its two hooks. Each call is
 * recorded in seen, as "ok <data>" for onSuccess and "<status> <message>" for onFailure, so both
 * the order and the text can be compared. One test sends a real form request to BackendServer and
 * polls until the answer arrives. The other feeds bodies straight into onResponse and onError.
 */
package com.milarex.app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.milarex.app.BackendServer;
import com.milarex.app.DeviceHost;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/** ResponseCallback's reading of the envelope: only code 1 reaches onSuccess, every fault reaches onFailure. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResponseCallbackTest {
    /**
     * The entries are kept in call order, and the second test indexes them by position.
     */
    private final List<String> seen = new ArrayList<>();

    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(String result) {
            seen.add("ok " + result);
        }

        @Override
        public void onFailure(int status, Exception e) {
            seen.add(status + " " + e.getMessage());
        }
    };

    @Test
    public void serverRefusalReachesOnFailureWithItsCodeAndMessage() {
        DeviceHost host = new DeviceHost();
        BackendServer.start();
        // The request leaves out a token, so the server refuses it.
        new PostFormBuilder().url("https://api.appservice.example/cat/api/v1/helps/new/data")
                .addParams("uuid", "u1").addParams("pageNum", "1").build().execute(callback);
        // The loop polls up to 100 times 50 ms, about five seconds, and stops at the first
        // recorded call.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) host.run(50);
        assertEquals("[0 missing parameter: token]", seen.toString());
    }

    @Test
    public void emptyBodyNonOneCodeAndBadJsonReachOnFailure() {
        new DeviceHost();
        // With code 1, only the "data" array's JSON text reaches onSuccess; code and message are
        // dropped.
        callback.onResponse("{\"code\":1,\"message\":\"ok\",\"data\":[{\"title\":\"a\"}]}", 0);
        // An empty body and a literal null both become status -1 with the same message.
        callback.onResponse("", 0);
        callback.onResponse("null", 0);
        // A code other than 1 is passed on as the status; with no message field, "no message!" is
        // used.
        callback.onResponse("{\"code\":5}", 0);
        // Text that is not JSON gives status -2 and a parser message, so only the prefix is
        // checked.
        callback.onResponse("<html>", 0);
        assertEquals("ok [{\"title\":\"a\"}]", seen.get(0));
        assertEquals("-1 data is null or parse error.", seen.get(1));
        assertEquals("-1 data is null or parse error.", seen.get(2));
        assertEquals("5 no message!", seen.get(3));
        assertTrue(seen.get(4), seen.get(4).startsWith("-2 "));
        // The third argument becomes the status, and the exception's null message is printed as
        // "null".
        callback.onError(null, new java.io.IOException(), 7); // a network error without a message
        assertEquals("7 null", seen.get(5));
    }
}
