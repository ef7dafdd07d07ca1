/*
 * Login response split into a HeadBean with an error code and message and a BodyBean with a token
 * and a content string, each a static nested bean with plain accessors. Nothing here checks the
 * code or links head to body.
 */
package com.drarorel.eduteachsys.common.model;

/**
 * 登录返回Json数据实体
 */
public class LoginData {

    private HeadBean Head;
    private BodyBean Body;

    public HeadBean getHead() {
        return Head;
    }

    public void setHead(HeadBean Head) {
        this.Head = Head;
    }

    public BodyBean getBody() {
        return Body;
    }

    public void setBody(BodyBean Body) {
        this.Body = Body;
    }

    /**
     * ErrorCode is a String, so a check against the sample value 0 must compare text, such as
     * equals("0"), not a number.
     */
    public static class HeadBean {
        /**
         * ErrorCode : 0
         * ErrorMessage :
         */

        private String ErrorCode;
        private String ErrorMessage;

        public String getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(String ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }
    }

    /**
     * token starts lower case while Content is capitalized; both are stored and returned as given.
     */
    public static class BodyBean {

        private String token;
        private String Content;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}
