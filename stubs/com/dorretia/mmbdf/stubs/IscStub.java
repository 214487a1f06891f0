package com.dorretia.mmbdf.stubs;

import java.util.Collections;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Stand-in for service-isc, a sign-in service; it is not that service. Shares the tokens of the mmbdf-auth stand-in.
 */
@RestController
public class IscStub {

    @PostMapping("/login")
    public Map<String, String> login(@RequestBody Map<String, String> params) {
        if (!StringUtils.hasText(params.get("username")) || !StringUtils.hasText(params.get("password"))) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "username and password required");
        }
        return Collections.singletonMap("token", AuthStub.issue(AuthStub.TOKENS, params.get("username")));
    }

    @GetMapping("/verifyToken")
    public Boolean verifyToken(@RequestParam("token") String token) {
        return AuthStub.TOKENS.containsKey(token);
    }

    @GetMapping("/user/hasUrlByBusiId")
    public Boolean hasUrlByBusiId(@RequestParam("url") String url) {
        return StringUtils.hasText(url);
    }

    @GetMapping("/checkTokenCache")
    public Boolean checkTokenCache(@RequestHeader(value = "Authorization", required = false) String authorization) {
        return AuthStub.TOKENS.containsKey(AuthStub.bearer(authorization));
    }
}
