package com.dorretia.mmbdf.stubs;

import com.dorretia.mmbdf.service.commons.web.AjaxResult;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Stand-in for mmbdf-system; it is not that service. Each call answers code 200 with what it received as data;
 * a required parameter left out is a 400.
 */
@RestController
public class SystemStub {

    static AjaxResult ok(Object data) {
        AjaxResult result = new AjaxResult(200, "操作成功");
        result.put("data", data);
        return result;
    }

    @GetMapping("/ip/getInfoByIp")
    public boolean getInfoByIp(@RequestParam("ip") String ip) {
        return ip.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");
    }

    @GetMapping("/user/getInfo")
    public AjaxResult getInfo(@RequestHeader(value = "Authorization", required = false) String authorization) {
        String username = AuthStub.TOKENS.get(AuthStub.bearer(authorization));
        if (username == null) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "no live token");
        }
        return ok(username);
    }

    @GetMapping({"/menu/getRouters", "/role/getRoleName"})
    public AjaxResult optional(@RequestParam Map<String, String> p) {
        return ok(p);
    }

    @GetMapping(path = "/user/userList", params = {"userId", "username", "departmentId", "name"})
    public AjaxResult userList(@RequestParam Map<String, String> p) {
        return ok(p);
    }

    @GetMapping(path = "/org/orgList", params = {"orgId", "orgName"})
    public AjaxResult orgList(@RequestParam Map<String, String> p) {
        return ok(p);
    }

    @GetMapping(path = "/authAPI/getRoleUser", params = {"roleId", "roleKey"})
    public AjaxResult getRoleUser(@RequestParam Map<String, String> p) {
        return ok(p);
    }

    @GetMapping("/authAPI/getRoleIdsUser")
    public AjaxResult getRoleIdsUser(@RequestParam("roleIds") Long[] roleIds) {
        return ok(roleIds);
    }

    @GetMapping(path = "/authAPI/getUserList", params = {"userId", "name", "deparementName", "deparementId"})
    public AjaxResult getUserList(@RequestParam Map<String, String> p) {
        return ok(p);
    }

    @PostMapping("/user/updatePassword")
    public AjaxResult updatePassword(@RequestBody String jsonStr) throws IOException {
        return ok(new ObjectMapper().readValue(jsonStr, Map.class));
    }

    @PostMapping({"/data/saveSdtData", "/data/saveQyUserData", "/data/saveQyCorUserData", "/data/saveQyCorOrgData"})
    public AjaxResult saveData(@RequestBody Map<String, Object> body) {
        return ok(body);
    }
}
