/*
 * Generic response holder for a status code, a message and typed data; copy lets a result of one
 * data type carry the status of another.
 */
package com.melsatra.commonlib.http;

/**
 * 接口返回结果: {"code","msg","data"}，code 0 成功、1 失败、2 登录失效.
 */
public class HttpResult<T> {

    private int code;

    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    // 只复制 code 和 msg，data 由调用方自行转换
    public void copy(HttpResult<?> result) {
        // Neither the source's data nor this object's data is touched, so the converted data must
        // be set separately; a null argument throws NullPointerException.
        this.code = result.getCode();
        this.msg = result.getMsg();
    }
}
