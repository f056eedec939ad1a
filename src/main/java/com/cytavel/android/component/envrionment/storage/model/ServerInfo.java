/*
 * Plain mutable holder for one module's server endpoints: API, auth and default URLs plus a TCP
 * host and port, identified by a module package name and a tag. Only the name and tag are set by
 * the constructor. Every other field stays null or zero until its setter runs or it is assigned
 * directly, since all fields are public.
 */
package com.cytavel.android.component.envrionment.storage.model;

public class ServerInfo {
    public String apiServerUrl;
    public String authServerUrl; // auth server url
    public String defaultServerUrl;
    public String modulePackageName; // 模块名称
    public String tag;  // 模块环境
    /**
     * Holds 0 until setTcpPort is called, and no range check is made on the value stored.
     */
    public int tcpPort; // TCP Port
    public String tcpServer; // TCP Server

    /**
     * Sets only the identifying pair; the URLs and the TCP host start null and the port starts at
     * 0.
     */
    public ServerInfo(String modulePackageName, String tag) {
        this.modulePackageName = modulePackageName;
        this.tag = tag;
    }

    public String getApiServerUrl() {
        return this.apiServerUrl;
    }

    public String getAuthServerUrl() {
        return this.authServerUrl;
    }

    public String getDefaultServerUrl() {
        return this.defaultServerUrl;
    }

    public String getModulePackageName() {
        return this.modulePackageName;
    }

    public String getTag() {
        return this.tag;
    }

    public int getTcpPort() {
        return this.tcpPort;
    }

    public String getTcpServer() {
        return this.tcpServer;
    }

    public void setApiServerUrl(String apiServerUrl) {
        this.apiServerUrl = apiServerUrl;
    }

    public void setAuthServerUrl(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    public void setDefaultServerUrl(String defaultServerUrl) {
        this.defaultServerUrl = defaultServerUrl;
    }

    public void setModulePackageName(String modulePackageName) {
        this.modulePackageName = modulePackageName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTcpPort(int tcpPort) {
        this.tcpPort = tcpPort;
    }

    public void setTcpServer(String tcpServer) {
        this.tcpServer = tcpServer;
    }
}
