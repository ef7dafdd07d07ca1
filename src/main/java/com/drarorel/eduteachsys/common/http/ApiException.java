/*
 * Wraps a server or transport failure as an unchecked exception whose message depends on the
 * result code. Codes -1 and 0 keep the server text, the HTTP and token codes get fixed user-facing
 * wording, and any other code gets a generic unknown-error text.
 */
package com.drarorel.eduteachsys.common.http;

public class ApiException extends RuntimeException {

    public static final int FAIL_ERROR = -1;// 请求成功，但返回为失败，具体查看错误信息
    public static final int FAIL_ZERO = 0;// 请求成功，但返回为失败，具体查看错误信息
    public static final int HTTP_ERROR = -10; // Http请求失败
    public static final int WRONG_TOKEN = -20; // token过期 重新登录

    public ApiException(int resultCode, String message) {
        // The code only picks the message and is not stored. For example, code -20 with any text
        // gives the "please operate again" prompt, while code 7 with "bad id" gives the
        // unknown-error text and drops the server message.
        this(getApiExceptionMessage(resultCode, message));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 由于服务器传递过来的错误信息直接给用户看的话，用户未必能够理解
     * 需要根据错误码对错误信息进行一个转换，在显示给用户
     *
     * @param code 接口返回code
     * @param msg  接口返回信息
     * @return 返回信息
     */
    @SuppressWarnings("all")
    private static String getApiExceptionMessage(int code, String msg) {
        String message = msg;
        switch (code) {
            case HTTP_ERROR:
                message = "访问失败";
                break;
            case FAIL_ERROR:
                break;
            case FAIL_ZERO:
                break;
            case WRONG_TOKEN:
                message = "请重新操作";
                break;
            default:
                message = "未知错误";
                break;
        }
        return message;
    }
}
