/*
 * Feign client for the mmbdf-ldap service that sends org or user data for syncing as a single
 * string parameter.
 */
package com.dorretia.mmbdf.service.feign.sync;

import com.dorretia.mmbdf.service.commons.web.AjaxResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description 远程LDAP同步调用
 */
@FeignClient(contextId = "LdapFeignService", value = "mmbdf-ldap")
public interface LdapFeignService {
    /**
     * The org data goes as a request parameter, not as a body.
     */
    @PostMapping("/sync/syncSysOrgInfo")
    AjaxResult syncSysOrgInfo(@RequestParam(value = "org") String org);

    @PostMapping("/sync/syncSysUserInfo")
    AjaxResult syncSysUserInfo(@RequestParam("user") String user);
}
