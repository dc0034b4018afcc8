package it.storelink.mango.api.auth;

import it.storelink.mango.api.utils.Pair;

import java.util.List;
import java.util.Map;

/**
 * Sends the session cookie that a login answer set as the Cookie header of every later request.
 */
public class SessionCookieAuth implements Authentication {

    private String cookie;

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    @Override
    public void applyToParams(List<Pair> queryParams, Map<String, String> headerParams) {
        if (cookie != null) {
            headerParams.put("Cookie", cookie);
        }
    }
}
