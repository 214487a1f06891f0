/*
 * Boots the FeignExample application on a random port and checks each client call against the
 * answer expected back, which mostly echoes what was sent. The tests share FeignExample.token:
 * signIn sets it through useTokens, iscLoginAndChecks writes it directly, and the interceptor
 * forwards it on every call. A test that needs a live token therefore signs in itself.
 * failedCallsFallBackOrThrow changes Hystrix settings for the whole JVM and restores them in
 * finally.
 */
package com.dorretia.mmbdf.service.feign;

import static com.dorretia.mmbdf.example.FeignExample.map;
import static com.dorretia.mmbdf.example.FeignExample.useTokens;
import static org.junit.jupiter.api.Assertions.*;

import com.dorretia.mmbdf.example.FeignExample;
import com.dorretia.mmbdf.framework.api.response.qy.QyCorOrgDto;
import com.dorretia.mmbdf.framework.api.response.qy.QyCorUserDto;
import com.dorretia.mmbdf.framework.api.response.qy.QyUserDto;
import com.dorretia.mmbdf.framework.api.response.sdt.SdtUserDto;
import com.dorretia.mmbdf.service.feign.auth.RemoteOauthService;
import com.dorretia.mmbdf.service.feign.auth.RemoteSystemService;
import com.dorretia.mmbdf.service.feign.isc.IscService;
import com.dorretia.mmbdf.service.feign.sync.AuthObserverFeignService;
import com.dorretia.mmbdf.service.feign.sync.LdapFeignService;
import com.netflix.config.ConfigurationManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.configuration.AbstractConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Each job through the clients as the example joins them, against the stand-ins of stubs/.
 */
@SpringBootTest(classes = FeignExample.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class FeignClientsTest {
    @Autowired
    RemoteOauthService oauth;
    @Autowired
    RemoteSystemService system;
    @Autowired
    IscService isc;
    @Autowired
    QuickstartFeignClient quickstart;
    @Autowired
    AuthObserverFeignService observer;
    @Autowired
    LdapFeignService ldap;

    /**
     * Signs in as ann with the password grant, makes that access token the forwarded one and
     * returns the refresh token.
     */
    String signIn() throws IOException {
        return useTokens(oauth.login(map("grant_type", "password", "username", "ann", "password", "pw")));
    }

    @Test
    void loginAndRefreshToken() throws IOException {
        // Spends signIn's refresh token on a refresh grant, which must answer a new refresh token.
        assertNotNull(useTokens(oauth.refreshToken(map("grant_type", "refresh_token", "refresh_token", signIn()))));
    }

    @Test
    void tokenStateLogoutAndReset() throws IOException {
        signIn();
        assertTrue(oauth.getTokenState());
        // Logout removes the forwarded token and answers the user name as data, so the state check
        // after it is false.
        assertEquals("ann", oauth.logout().data);
        assertFalse(oauth.getTokenState());
        signIn();
        assertTrue(oauth.resetAndLogout(FeignExample.token));
        assertFalse(oauth.getTokenState());
    }

    @Test
    void systemLookups() throws IOException {
        signIn();
        assertEquals("ann", system.getInfo().get("data"));
        // Query parameters come back as strings in data; the routers argument is sent as
        // client_id.
        assertEquals(map("client_id", "web"), system.getRouters("web").get("data"));
        assertEquals(map("userId", "1", "username", "ann", "departmentId", "2", "name", "Ann"),
                system.userList("1", "ann", "2", "Ann").get("data"));
        assertEquals(map("orgId", "3", "orgName", "hq"), system.orgList(3L, "hq").get("data"));
        assertEquals(map("roleId", "4", "roleKey", "admin"), system.getRoleUserById(4L, "admin").get("data"));
        assertEquals(map("roleName", "admin"), system.getRoleName("admin").get("data"));
        assertTrue(system.getInfoByIp("10.0.0.1"));
    }

    @Test
    void parametersAsDeclared() {
        // The expected data is an empty map, so a null argument is left out of the query.
        assertEquals(map(), system.getRouters(null).get("data"));
        // oldData is null and so missing from the echo, while the ints 1 and 2 arrive as "1" and
        // "2".
        assertEquals(map("operateType", "1", "dataType", "2", "data", "d"), observer.post(1, 2, "d", null).get("data"));
        // The Long array comes back as JSON numbers, which are read as Integers, hence a list of
        // the ints 5 and 6.
        assertEquals(Arrays.asList(5, 6), system.getRoleIdsUser(new Long[] {5L, 6L}).get("data"));
        assertEquals(map("userId", "1", "name", "Ann", "deparementName", "dev", "deparementId", "2"),
                system.getUserList(1L, "Ann", "dev", 2L).get("data"));
        // A null name gives this whole response, code 401 with msg 调用失败, with no data.
        assertEquals(map("code", 401, "msg", "调用失败"), system.userList("1", "ann", "2", null));
    }

    @Test
    void updatePassword() {
        assertEquals(map("password", "pw"), system.updatePassword("{\"password\":\"pw\"}").get("data"));
    }

    @Test
    void saveSyncedRecords() {
        // Blank DTOs are sent with every field null, so each echo holds both keys with null
        // values.
        Map<String, Object> user = map("userId", null, "name", null);
        assertEquals(user, system.saveSdtData(new SdtUserDto()).get("data"));
        assertEquals(user, system.saveQyUserData(new QyUserDto()).get("data"));
        assertEquals(user, system.saveQyCorUserData(new QyCorUserDto()).get("data"));
        assertEquals(map("orgId", null, "orgName", null), system.saveQyCorOrgData(new QyCorOrgDto()).get("data"));
    }

    @Test
    void quickstartWelcome() {
        // The welcome text ends with the caller's address, expected to be loopback.
        assertTrue(quickstart.activateWallet().contains("127.0.0.1"));
    }

    @Test
    void iscLoginAndChecks() {
        // Makes the ISC token the forwarded one, so checkTokenCache below sends it in the header.
        FeignExample.token = (String) ((Map<?, ?>) isc.login(map("username", "ann", "password", "pw"))).get("token");
        assertTrue(isc.verifyToken(FeignExample.token));
        assertTrue(isc.checkTokenCache());
        assertTrue(isc.hasUrlByBusiId("/a"));
    }

    @Test
    void postChangeEvent() {
        assertEquals(map("operateType", "1", "dataType", "2", "data", "d", "oldData", "o"), observer.post(1, 2, "d", "o").get("data"));
    }

    @Test
    void ldapSync() {
        assertEquals("o", ldap.syncSysOrgInfo("o").get("data"));
        assertEquals("u", ldap.syncSysUserInfo("u").get("data"));
    }

    @Test
    void failedCallsFallBackOrThrow() {
        AbstractConfiguration settings = ConfigurationManager.getConfigInstance();
        // forceOpen under hystrix.command.default opens the circuit of every command that has no
        // setting of its own, so each call below goes straight to its fallback.
        settings.setProperty("hystrix.command.default.circuitBreaker.forceOpen", true);
        try {
            assertNull(oauth.login(map()));
            assertNull(oauth.refreshToken(map()));
            assertFalse(oauth.getTokenState());
            assertFalse(oauth.resetAndLogout("t"));
            assertEquals("退出失败!", oauth.logout().msg);
            assertEquals(map("code", 401, "msg", "调用失败"), system.getRoleName("r"));
            assertFalse(system.getInfoByIp("10.0.0.1"));
            // These two calls are expected to throw a RuntimeException rather than answer a
            // fallback value.
            assertThrows(RuntimeException.class, quickstart::activateWallet);
            assertThrows(RuntimeException.class, isc::checkTokenCache);
        } finally {
            // Cleared in finally so the open circuit does not reach other tests, even when an
            // assertion fails.
            settings.clearProperty("hystrix.command.default.circuitBreaker.forceOpen");
        }
    }
}
