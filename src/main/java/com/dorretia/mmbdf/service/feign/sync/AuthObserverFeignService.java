/*
 * Feign client that posts an event to framework-auth-observer's event bus. The event is made up of
 * integer operation and data type codes, the data as a string and, if given, the old data.
 */
package com.dorretia.mmbdf.service.feign.sync;

import com.dorretia.mmbdf.service.commons.web.AjaxResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description 远程消息推送调用
 */
@FeignClient(contextId = "AuthObserverFeignService", value = "framework-auth-observer")
public interface AuthObserverFeignService {

    /**
     * Only oldData has required=false, so it may be left out.
     */
    @PostMapping("/eventBus/post")
    AjaxResult post(
        @RequestParam(value = "operateType") int operateType,
        @RequestParam(value = "dataType") int dataType,
        @RequestParam(value = "data") String data,
        @RequestParam(value = "oldData",required = false) String oldData);
}
