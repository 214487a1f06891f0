package com.dorretia.mmbdf.service.feign.auth.factory;

import com.dorretia.mmbdf.service.commons.web.R;
import com.dorretia.mmbdf.service.feign.auth.RemoteOauthService;

import feign.hystrix.FallbackFactory;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 *  认证服务降级处理
 *
 */
@Component
public class RemoteOauthFallbackFactory implements FallbackFactory<RemoteOauthService> {
    private static final Logger log = LoggerFactory.getLogger(RemoteOauthFallbackFactory.class);

    @Override
    public RemoteOauthService create(Throwable throwable)
    {
        // Only the exception message is logged, not the stack trace.
        log.error("oauth认证调用失败:{}", throwable.getMessage());
        return new RemoteOauthService()
        {

            @Override
            public String login(Map<String, String> parameters) {
                // login returns null here, so callers must check for null before parsing a token
                // response.
                return null;
            }

            @Override
            public boolean getTokenState() {
                return false;
            }

            @Override
            public R<?> logout() {
                // logout is the only fallback here that returns a result object, and it reports
                // failure through R.failed.
                return R.failed("退出失败!");
            }

            @Override
            public boolean resetAndLogout(String token) {
                return false;
            }

            @Override
            public String refreshToken(Map<String, String> parameters) {
                return null;
            }
        };
    }
}
