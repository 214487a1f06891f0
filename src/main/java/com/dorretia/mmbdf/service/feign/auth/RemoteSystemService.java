/*
 * Feign client for the mmbdf-system service that covers IP lookup, the current user's info and
 * routes, user, org and role queries, password changes and saving several kinds of user and org
 * data. Calls that fail are answered by RemoteSystemFallbackFactory, which returns a 401
 * AjaxResult or false in place of a remote result. Lookups go out as GET query parameters and
 * saves as POST bodies.
 */
package com.dorretia.mmbdf.service.feign.auth;

import com.dorretia.mmbdf.framework.api.response.qy.QyCorOrgDto;
import com.dorretia.mmbdf.framework.api.response.qy.QyCorUserDto;
import com.dorretia.mmbdf.framework.api.response.qy.QyUserDto;
import com.dorretia.mmbdf.framework.api.response.sdt.SdtUserDto;
import com.dorretia.mmbdf.service.commons.web.AjaxResult;
import com.dorretia.mmbdf.service.feign.auth.factory.RemoteSystemFallbackFactory;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 远程通用调用
 *
 */
@FeignClient(contextId = "remoteSystemService", value = "mmbdf-system", fallbackFactory = RemoteSystemFallbackFactory.class)
public interface RemoteSystemService {

    @GetMapping("/ip/getInfoByIp")
    public boolean getInfoByIp(@RequestParam String ip);

    @GetMapping("/user/getInfo")
    public AjaxResult getInfo();

    /**
     * client_id is the only optional parameter among these lookups, so it may be null or left out.
     */
    @GetMapping("/menu/getRouters")
    public AjaxResult getRouters(@RequestParam(value = "client_id", required = false) String clientId);

    /**
     * Each of the four parameters is named explicitly and has no required=false, unlike getRouters
     * and getRoleName.
     */
    @GetMapping("/user/userList")
    public AjaxResult userList(@RequestParam(value = "userId") String userId,
                               @RequestParam(value = "username") String username,
                               @RequestParam(value = "departmentId") String departmentId,
                               @RequestParam(value = "name") String name);
    @GetMapping("/org/orgList")
    public AjaxResult orgList(@RequestParam(value = "orgId") Long orgId, @RequestParam(value = "orgName") String orgName);

    /**
     * The password data goes over as a raw string body, so the caller must build the JSON text
     * itself.
     */
    @PostMapping(value = "/user/updatePassword")
    public AjaxResult updatePassword(@RequestBody String jsonStr);

    @GetMapping("/authAPI/getRoleUser")
    public AjaxResult getRoleUserById(@RequestParam("roleId") Long roleId,
                                      @RequestParam("roleKey") String roleKey);

    /**
     * The roleIds array is sent as a single request parameter named roleIds.
     */
    @GetMapping("/authAPI/getRoleIdsUser")
    public AjaxResult getRoleIdsUser(@RequestParam("roleIds") Long[] roleIds);

    /**
     * The parameter names are spelled deparementName and deparementId, and these exact names are
     * what the remote side receives.
     */
    @GetMapping("/authAPI/getUserList")
    public AjaxResult getUserList(@RequestParam(value = "userId") Long userId,
                                  @RequestParam(value = "name") String name,
                                  @RequestParam(value = "deparementName") String deparementName,
                                  @RequestParam(value = "deparementId") Long deparementId);

    @GetMapping("/role/getRoleName")
    public AjaxResult getRoleName(@RequestParam(value = "roleName", required = false) String roleName);

    /**
     * This save method and the three below it send their DTO as the POST body and return the
     * remote AjaxResult.
     */
    @PostMapping(value = "/data/saveSdtData")
    public AjaxResult saveSdtData(@RequestBody SdtUserDto userDto);

    @PostMapping(value = "/data/saveQyUserData")
    public AjaxResult saveQyUserData(@RequestBody QyUserDto qyUserDto);

    @PostMapping(value = "/data/saveQyCorUserData")
    public AjaxResult saveQyCorUserData(@RequestBody QyCorUserDto qyCorUserDto);

    @PostMapping(value = "/data/saveQyCorOrgData")
    public AjaxResult saveQyCorOrgData(@RequestBody QyCorOrgDto qyCorOrgDto);


}
