package com.dorretia.mmbdf.stubs;

import com.dorretia.mmbdf.service.commons.web.AjaxResult;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for mmbdf-ldap; it is not that service. Answers the record it received.
 */
@RestController
public class LdapStub {

    @PostMapping("/sync/syncSysOrgInfo")
    public AjaxResult syncSysOrgInfo(@RequestParam("org") String org) {
        return SystemStub.ok(org);
    }

    @PostMapping("/sync/syncSysUserInfo")
    public AjaxResult syncSysUserInfo(@RequestParam("user") String user) {
        return SystemStub.ok(user);
    }
}
