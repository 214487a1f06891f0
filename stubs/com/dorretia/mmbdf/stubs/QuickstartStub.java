package com.dorretia.mmbdf.stubs;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for service-quickstart; it is not that service.
 */
@RestController
public class QuickstartStub {

    @GetMapping("/service/quickstart/welcome")
    public String welcome(HttpServletRequest request) {
        return "Welcome to service-quickstart, " + request.getRemoteAddr();
    }
}
