package com.dorretia.mmbdf.stubs;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.http.HttpStatus;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Stand-in for mmbdf-auth, a sign-in service; it is not that service. Its tokens, kept in memory, are shared
 * with the service-isc stand-in.
 */
@RestController
public class AuthStub {
    /** live access tokens and refresh tokens, each to its user name */
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>(), REFRESH = new ConcurrentHashMap<>();

    static String issue(Map<String, String> tokens, String username) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, username);
        return token;
    }

    /** The token of an "Authorization: Bearer ..." header, or "". */
    static String bearer(String authorization) {
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
    }

    @PostMapping("/oauth/token")
    public Map<String, String> token(@RequestParam Map<String, String> p) {
        String grantType = p.getOrDefault("grant_type", "");
        String username = null;
        if (grantType.equals("password") && StringUtils.hasText(p.get("password"))) {
            username = p.get("username");
        } else if (grantType.equals("refresh_token")) {
            username = REFRESH.remove(p.getOrDefault("refresh_token", ""));
        }
        if (!StringUtils.hasText(username)) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "invalid grant");
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("access_token", issue(TOKENS, username));
        answer.put("refresh_token", issue(REFRESH, username));
        return answer;
    }

    @GetMapping("/token/getTokenState")
    public boolean getTokenState(@RequestHeader(value = "Authorization", required = false) String authorization) {
        return TOKENS.containsKey(bearer(authorization));
    }

    @PostMapping("/token/logout")
    public Map<String, Object> logout(@RequestHeader(value = "Authorization", required = false) String authorization) {
        String username = TOKENS.remove(bearer(authorization));
        if (username == null) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "no live token");
        }
        return SystemStub.ok(username);
    }

    @PostMapping("/token/resetAndLogout")
    public boolean resetAndLogout(@RequestParam("token") String token) {
        return TOKENS.remove(token) != null;
    }
}
