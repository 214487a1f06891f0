package com.dorretia.mmbdf.service.feign.auth.factory;

import com.dorretia.mmbdf.framework.api.response.qy.QyCorOrgDto;
import com.dorretia.mmbdf.framework.api.response.qy.QyCorUserDto;
import com.dorretia.mmbdf.framework.api.response.qy.QyUserDto;
import com.dorretia.mmbdf.framework.api.response.sdt.SdtUserDto;
import com.dorretia.mmbdf.service.commons.web.AjaxResult;
import com.dorretia.mmbdf.service.feign.auth.RemoteSystemService;

import feign.hystrix.FallbackFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * system服务降级处理
 *
 */
@Component
public class RemoteSystemFallbackFactory implements FallbackFactory<RemoteSystemService> {
    private static final Logger log = LoggerFactory.getLogger(RemoteSystemFallbackFactory.class);

    @Override
    public RemoteSystemService create(Throwable throwable) {
        // Only throwable.getMessage() is logged, so a cause with no message is logged as null.
        log.error("system服务调用失败:{}", throwable.getMessage());
        return new RemoteSystemService() {

            @Override
            public boolean getInfoByIp(String ip) {
                // false is the only answer the IP check can give while the system service is
                // unreachable.
                return false;
            }

            @Override
            public AjaxResult getInfo() {
                // Code 401 is used for this fallback and for every AjaxResult fallback below it.
                return new AjaxResult(401, "调用失败");
            }

            @Override
            public AjaxResult getRouters(@RequestParam(value = "client_id", required = false) String clientId) {
                return new AjaxResult(401, "调用失败");
            }

            @Override
            public AjaxResult orgList(Long orgId, String orgName) {
                return new AjaxResult(401, "调用失败");
            }

            @Override
            public AjaxResult userList(String userId, String username, String departmentId, String name) {
                return new AjaxResult(401, "调用失败");
            }

            @Override
            public AjaxResult updatePassword(String jsonStr) {
                return new AjaxResult(401, "调用失败");
            }

            @Override
            public AjaxResult getRoleUserById(Long roleId, String roleKey) {
                return new AjaxResult(401, "调用失败");
            }

            @Override
            public AjaxResult getRoleIdsUser(Long[] roleIds) {
                // The roleIds argument is ignored, so a null or empty array gives the same 401
                // result.
                return new AjaxResult(401, "调用失败");
            }

            @Override
            public AjaxResult getUserList(Long userId, String name, String deparementName, Long deparementId) {
                return new AjaxResult(401, "调用失败");
            }

            @Override
            public AjaxResult getRoleName(String roleName) {
                return new AjaxResult(401, "调用失败");
            }

            @Override
            public AjaxResult saveSdtData(SdtUserDto userDto) {
                // Each save fallback ignores its DTO, so nothing is stored and the caller only
                // gets the 401 result.
                return new AjaxResult(401, "调用失败");
            }

            @Override
            public AjaxResult saveQyUserData(QyUserDto qyUserDto) {
                return new AjaxResult(401, "调用失败");
            }

            @Override
            public AjaxResult saveQyCorUserData(QyCorUserDto qyCorUserDto) {
                return new AjaxResult(401, "调用失败");
            }

            @Override
            public AjaxResult saveQyCorOrgData(QyCorOrgDto qyCorOrgDto) {
                // This is the last save fallback, and like the others it leaves the org DTO unsent
                // and returns the same 401 result.
                return new AjaxResult(401, "调用失败");
            }
        };
    }
}
