/*
 * Feign client for the mmbdf-auth service that covers token issue, token refresh, token state
 * checks and logout. When a call fails, RemoteOauthFallbackFactory supplies the replacement
 * results.
 */
package com.dorretia.mmbdf.service.feign.auth;

import com.dorretia.mmbdf.service.commons.web.R;
import com.dorretia.mmbdf.service.feign.auth.factory.RemoteOauthFallbackFactory;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 远程认证调用
 *
 */
@FeignClient(contextId = "remoteAuthService", value = "mmbdf-auth", fallbackFactory = RemoteOauthFallbackFactory.class)
public interface RemoteOauthService {

    /**
     * Both login and refreshToken post the whole map as request parameters to the same path, so
     * only the map's entries tell the two requests apart.
     */
    @PostMapping("/oauth/token")
    public String login(@RequestParam Map<String, String> parameters);

    @GetMapping("/token/getTokenState")
    public boolean getTokenState();

    @PostMapping("/token/logout")
    public R<?> logout();

    @PostMapping("/token/resetAndLogout")
    public boolean resetAndLogout(@RequestParam("token") String token);

    @PostMapping(value = "/oauth/token")
    public String refreshToken(@RequestParam Map<String, String> parameters);
}
