/*
 * Feign client for the service-isc service that covers login, token checks and a URL permission
 * check. The paths have no leading slash, and the methods with only @RequestMapping set no HTTP
 * method.
 */
package com.dorretia.mmbdf.service.feign.isc;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "service-isc")
public interface IscService {

    @PostMapping("login")
    Object login(@RequestBody Map<String, Object> params);

    @RequestMapping("verifyToken")
    Boolean verifyToken(@RequestParam("token") String token);

    @RequestMapping("user/hasUrlByBusiId")
    Boolean hasUrlByBusiId(@RequestParam("url") String url);

    /**
     * checkTokenCache sends no token or other parameter.
     */
    @RequestMapping("checkTokenCache")
    Boolean checkTokenCache();
}
