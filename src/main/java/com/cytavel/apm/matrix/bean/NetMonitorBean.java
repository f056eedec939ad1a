/*
 * Value object for one monitored network request: URL, action, phase timings, business and HTTP
 * codes, an outcome state and error details. The nested Builder collects values through chained
 * setters into its own public fields, and build() copies every field into a new bean. The Builder
 * starts url and action as empty strings, while its other strings start null and its numbers start
 * at zero. toString prints all fields on one brace-delimited line.
 */
package com.cytavel.apm.matrix.bean;

/**
 * 网络监控bean
 */
public class NetMonitorBean {

    /**
     * The allowed values for state; the class itself does not check that state holds one of them.
     */
    public static final String STATE_SUCCESS = "success";
    public static final String STATE_HTTP_FAILURE = "httpFailure";
    public static final String STATE_BUSINESS_FAILURE = "businessFailure";
    public static final String STATE_NETWORK_FAILURE = "networkFailure";

    /**
     * Sentinel -1 for an unknown business code or HTTP status; both int fields start at 0 unless a
     * caller assigns one of these values.
     */
    public static final int BUSINESS_CODE_UNKNOW = -1;
    public static final int HTTP_STATUS_UNKNOW = -1;

    /**
     * 请求的url
     */
    public String url;
    /**
     * 耗时
     */
    public long responseTime;

    /**
     * dns耗时
     */
    public long networkDNSTime;
    /**
     * 数据传送写入耗时
     */
    public long networkWRRTime;
    /**
     * 数据响应耗时
     */
    public long networkResponseTime;
    /**
     * 数据请求耗时
     */
    public long networkRequestTime;
    /**
     * ssl验证耗时
     */
    public long networkSSLTime;
    /**
     * 连接耗时
     */
    public long networkCNNTime;

    /**
     * 业务code值
     */
    public int responseCode;

    /**
     * 接口action
     */
    public String action;

    /***
     * 网络监控状态
     */
    public String state;

    /**
     * http状态码
     */
    public int httpResponseCode;

    /**
     * 错误描述
     */
    public String errorMessage;

    /**
     * 错误码
     */
    public String errorCode;

    /**
     * Copied from the Builder and printed by toString; no other member here reads it.
     */
    public String signature;

    /**
     * Reusable: build() copies the current values, so setter calls made after a build do not
     * change beans already built.
     */
    public static final class Builder {
        /**
         * 请求的url
         */
        public String url = "";
        /**
         * 耗时
         */
        public long responseTime;

        /**
         * dns耗时
         */
        public long networkDNSTime;
        /**
         * 数据传送写入耗时
         */
        public long networkWRRTime;
        /**
         * 数据响应耗时
         */
        public long networkResponseTime;
        /**
         * 数据请求耗时
         */
        public long networkRequestTime;
        /**
         * ssl验证耗时
         */
        public long networkSSLTime;
        /**
         * 连接耗时
         */
        public long networkCNNTime;

        /**
         * 业务code值
         */
        public int responseCode;

        /**
         * 接口action
         */
        public String action = "";

        /***
         * 网络监控状态
         */
        public String state;

        /**
         * http状态码
         */
        public int httpResponseCode;

        /**
         * 错误描述
         */
        public String errorMessage;

        /**
         * 错误码
         */
        public String errorCode;

        /**
         * Stays null unless signature() is called.
         */
        public String signature;

        /**
         * Returns a fresh builder with url and action set to "" and every other field at its
         * default.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        public NetMonitorBean.Builder action(String val) {
            action = val;
            return this;
        }

        /**
         * Copies field by field; a field added to both classes must also be copied here, or built
         * beans keep that field's default.
         */
        public NetMonitorBean build() {
            NetMonitorBean epo = new NetMonitorBean();
            epo.url = this.url;
            epo.responseTime = this.responseTime;
            epo.networkDNSTime = this.networkDNSTime;
            epo.networkWRRTime = this.networkWRRTime;
            epo.networkResponseTime = this.networkResponseTime;
            epo.networkRequestTime = this.networkRequestTime;
            epo.networkSSLTime = this.networkSSLTime;
            epo.networkCNNTime = this.networkCNNTime;
            epo.responseCode = this.responseCode;
            epo.action = this.action;

            // state, errorMessage, errorCode and signature stay null in the bean unless their
            // setters were called.
            epo.state = this.state;
            epo.httpResponseCode = this.httpResponseCode;
            epo.errorMessage = this.errorMessage;
            epo.errorCode = this.errorCode;
            epo.signature = this.signature;

            return epo;
        }

        /**
         * Like every setter here, it stores the value without validation and returns this for
         * chaining.
         */
        public NetMonitorBean.Builder errorCode(String val) {
            errorCode = val;
            return this;
        }

        public NetMonitorBean.Builder errorMessage(String val) {
            errorMessage = val;
            return this;
        }

        /**
         * Any int is accepted, including the -1 unknown sentinel.
         */
        public NetMonitorBean.Builder httpResponseCode(int val) {
            httpResponseCode = val;
            return this;
        }

        public NetMonitorBean.Builder networkCNNTime(long val) {
            networkCNNTime = val;
            return this;
        }

        public NetMonitorBean.Builder networkDNSTime(long val) {
            networkDNSTime = val;
            return this;
        }

        public NetMonitorBean.Builder networkRequestTime(long val) {
            networkRequestTime = val;
            return this;
        }

        public NetMonitorBean.Builder networkResponseTime(long val) {
            networkResponseTime = val;
            return this;
        }

        public NetMonitorBean.Builder networkSSLTime(long val) {
            networkSSLTime = val;
            return this;
        }

        public NetMonitorBean.Builder networkWRRTime(long val) {
            networkWRRTime = val;
            return this;
        }

        public NetMonitorBean.Builder responseCode(int val) {
            responseCode = val;
            return this;
        }

        public NetMonitorBean.Builder responseTime(long val) {
            responseTime = val;
            return this;
        }

        public NetMonitorBean.Builder signature(String val) {
            signature = val;
            return this;
        }

        public NetMonitorBean.Builder state(String val) {
            state = val;
            return this;
        }

        /**
         * Passing null replaces the empty-string default with null.
         */
        public NetMonitorBean.Builder url(String val) {
            url = val;
            return this;
        }
    }

    @Override
    public String toString() {
        // Fields are printed in a fixed order from url to errorCode, and null strings print as the
        // text null.
        StringBuilder sb = new StringBuilder();
        sb.append("{ url: ").append(url);
        sb.append(", httpResponseCode: ").append(httpResponseCode);
        sb.append(", responseCode: ").append(responseCode);
        sb.append(", responseTime: ").append(responseTime);
        sb.append(", networkDNSTime: ").append(networkDNSTime);
        sb.append(", networkWRRTime: ").append(networkWRRTime);
        sb.append(", networkResponseTime: ").append(networkResponseTime);
        sb.append(", networkRequestTime: ").append(networkRequestTime);
        sb.append(", networkSSLTime: ").append(networkSSLTime);
        sb.append(", networkCNNTime: ").append(networkCNNTime);
        sb.append(", action: '").append(action);
        sb.append(", state: ").append(state);
        sb.append(", signature: ").append(signature);
        sb.append(", errorMessage: ").append(errorMessage);
        sb.append(", errorCode: ").append(errorCode).append(" }");
        return sb.toString();
    }
}
