package com.dorretia.mmbdf.stubs;

import com.dorretia.mmbdf.service.commons.web.AjaxResult;

import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for framework-auth-observer; it is not that service. Answers the event it received.
 */
@RestController
public class AuthObserverStub {

    @PostMapping(path = "/eventBus/post", params = {"operateType", "dataType", "data"})
    public AjaxResult post(@RequestParam Map<String, String> event) {
        return SystemStub.ok(event);
    }
}
