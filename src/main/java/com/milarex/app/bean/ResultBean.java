package com.milarex.app.bean;

/**
 * The back end's reply envelope: code 1 means success, message explains any other code, and data
 * is the JSON text the caller parses further.
 */
public class ResultBean {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
