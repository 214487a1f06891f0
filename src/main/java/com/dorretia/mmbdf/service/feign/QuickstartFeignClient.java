/*
 * Declares a Feign client for the service-quickstart service; its single method sends a GET to the
 * welcome path and returns the response body as a string.
 */
package com.dorretia.mmbdf.service.feign;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient("service-quickstart")
public interface QuickstartFeignClient {
    @RequestMapping(value = "/service/quickstart/welcome",
            method = RequestMethod.GET)
    String activateWallet();
}
