/*
 * A map-shaped reply: the two-argument constructor presets "code" and "msg", and callers put more
 * keys, such as "data".
 */
package com.dorretia.mmbdf.service.commons.web;

import java.util.HashMap;

/**
 * 操作消息提醒
 *
 */
public class AjaxResult extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    public AjaxResult() {
    }

    public AjaxResult(int code, String msg) {
        put("code", code);
        put("msg", msg);
    }
}
