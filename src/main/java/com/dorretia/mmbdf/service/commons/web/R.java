package com.dorretia.mmbdf.service.commons.web;

import java.io.Serializable;

/**
 * 响应信息主体
 *
 */
public class R<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    public int code;

    public String msg;

    public T data;

    public static <T> R<T> failed(String msg) {
        R<T> r = new R<>();
        r.code = 500;
        r.msg = msg;
        return r;
    }
}
