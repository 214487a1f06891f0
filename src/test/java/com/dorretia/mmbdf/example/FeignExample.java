/*
 * Runs a Spring Boot application with the Feign clients under com.dorretia.mmbdf.service.feign
 * enabled, and main calls each client once and prints every answer. All calls share the static
 * token: useTokens writes it from a sign-in or refresh answer, and the interceptor bean copies it
 * into an Authorization header on each outgoing request. Calls that need a signed-in user must
 * therefore come after useTokens. FeignClientsTest reuses map, useTokens and token.
 */
package com.dorretia.mmbdf.example;

import com.dorretia.mmbdf.framework.api.response.qy.QyCorOrgDto;
import com.dorretia.mmbdf.framework.api.response.qy.QyCorUserDto;
import com.dorretia.mmbdf.framework.api.response.qy.QyUserDto;
import com.dorretia.mmbdf.framework.api.response.sdt.SdtUserDto;
import com.dorretia.mmbdf.service.feign.QuickstartFeignClient;
import com.dorretia.mmbdf.service.feign.auth.RemoteOauthService;
import com.dorretia.mmbdf.service.feign.auth.RemoteSystemService;
import com.dorretia.mmbdf.service.feign.isc.IscService;
import com.dorretia.mmbdf.service.feign.sync.AuthObserverFeignService;
import com.dorretia.mmbdf.service.feign.sync.LdapFeignService;
import com.fasterxml.jackson.databind.ObjectMapper;

import feign.RequestInterceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;

/**
 * A service that uses the clients; the stand-ins of stubs/ answer for the six services on this machine.
 */
@SpringBootApplication(scanBasePackages = "com.dorretia.mmbdf")
@EnableFeignClients(basePackages = "com.dorretia.mmbdf.service.feign")
public class FeignExample {

    /** The signed-in user's token, forwarded with every call. */
    public static volatile String token;

    @Bean
    public RequestInterceptor bearerTokenInterceptor() {
        // Runs for each outgoing request; while token is null no header is added, so calls made
        // before sign-in go out without Authorization.
        return template -> {
            if (token != null) {
                template.header("Authorization", "Bearer " + token);
            }
        };
    }

    /** A map of the given names and values, in pairs. */
    public static <V> Map<String, V> map(V... pairs) {
        Map<String, V> map = new HashMap<>();
        // Even slots are names and odd slots are their values: map("a", 1, "b", 2) gives {a=1,
        // b=2}. A later duplicate name overwrites the earlier one, a non-String name throws
        // ClassCastException, and an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Forwards the access token of a sign-in or refresh answer from now on; answers its refresh token. */
    public static String useTokens(String answer) throws IOException {
        // Keys missing from the JSON read as null, so an answer without access_token clears token
        // and stops the header.
        Map<?, ?> tokens = new ObjectMapper().readValue(answer, Map.class);
        token = (String) tokens.get("access_token");
        return (String) tokens.get("refresh_token");
    }

    static void show(String call, Object result) {
        System.out.println(call + ": " + result);
    }

    public static void main(String[] args) throws Exception {
        ConfigurableApplicationContext context = SpringApplication.run(FeignExample.class, args);
        ObjectMapper mapper = new ObjectMapper();
        RemoteOauthService oauth = context.getBean(RemoteOauthService.class);
        String login = oauth.login(map("grant_type", "password", "username", "admin", "password", "123456"));
        show("login", login);
        // From here on every call carries the access token of this sign-in.
        String refreshToken = useTokens(login);
        show("getTokenState", oauth.getTokenState());
        // The current access token goes both as the argument and, through the interceptor, in the
        // header.
        show("resetAndLogout", oauth.resetAndLogout(token));
        String refreshed = oauth.refreshToken(map("grant_type", "refresh_token", "refresh_token", refreshToken));
        show("refreshToken", refreshed);
        // Switches the forwarded token to the refreshed one; the new refresh token is not used
        // further.
        useTokens(refreshed);

        RemoteSystemService system = context.getBean(RemoteSystemService.class);
        show("getInfo", system.getInfo());
        show("getRouters", system.getRouters("web"));
        show("userList", system.userList("1", "admin", "10", "管理员"));
        show("orgList", system.orgList(10L, "总部"));
        show("updatePassword", system.updatePassword("{\"oldPassword\":\"123456\",\"newPassword\":\"654321\"}"));
        show("getRoleUserById", system.getRoleUserById(1L, "admin"));
        show("getRoleIdsUser", system.getRoleIdsUser(new Long[] {1L, 2L}));
        show("getUserList", system.getUserList(1L, "张三", "研发部", 10L));
        show("getRoleName", system.getRoleName("管理员"));
        show("getInfoByIp", system.getInfoByIp("192.168.1.10"));
        // convertValue binds each map onto the DTO's public fields and leaves the rest null;
        // map("orgId", 10) below gives orgId 10L and orgName null.
        show("saveSdtData", system.saveSdtData(mapper.convertValue(map("name", "张三"), SdtUserDto.class)));
        show("saveQyUserData", system.saveQyUserData(mapper.convertValue(map("userId", "2"), QyUserDto.class)));
        show("saveQyCorUserData", system.saveQyCorUserData(mapper.convertValue(map("name", "王五"), QyCorUserDto.class)));
        show("saveQyCorOrgData", system.saveQyCorOrgData(mapper.convertValue(map("orgId", 10), QyCorOrgDto.class)));

        show("activateWallet", context.getBean(QuickstartFeignClient.class).activateWallet());
        IscService isc = context.getBean(IscService.class);
        Map<?, ?> iscLogin = (Map<?, ?>) isc.login(map("username", "admin", "password", "123456"));
        show("isc login", iscLogin);
        // The ISC token is only passed as the argument; token, and so the header, still holds the
        // OAuth access token.
        show("verifyToken", isc.verifyToken((String) iscLogin.get("token")));
        show("hasUrlByBusiId", isc.hasUrlByBusiId("/system/user/list"));
        show("checkTokenCache", isc.checkTokenCache());
        show("post", context.getBean(AuthObserverFeignService.class).post(1, 2, "{\"userId\":1}", null));
        LdapFeignService ldap = context.getBean(LdapFeignService.class);
        show("syncSysOrgInfo", ldap.syncSysOrgInfo("{\"orgId\":10}"));
        show("syncSysUserInfo", ldap.syncSysUserInfo("{\"userId\":1}"));
        // Written out as JSON by the mapper so the printed text shows the answer's fields.
        show("logout", mapper.writeValueAsString(oauth.logout()));

        // No username and an empty password, which the /oauth/token handler's password check
        // rejects with a 400 instead of issuing tokens.
        show("fallback, login with an empty password", oauth.login(map("grant_type", "password", "password", "")));
        // A null name; FeignClientsTest expects this call to answer code 401 with msg 调用失败.
        show("fallback, userList without a name", system.userList("1", "admin", "10", null));
        context.close();
    }
}
