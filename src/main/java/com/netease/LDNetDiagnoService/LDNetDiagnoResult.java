/*
 * Plain holder for the results of a network diagnosis. It keeps the network type, local IP, DNS,
 * gateway and DNS resolution results as strings, and the ping, TCP connect and traceroute outputs
 * as lists of strings. Each field is public and also has a getter and a setter. The class holds no
 * logic, so every value is null until it is set.
 */
package com.netease.LDNetDiagnoService;

import java.util.List;

public class LDNetDiagnoResult {

    public String networking_type;

    public String local_ip;

    public String local_dns;

    public String local_gateway;

    /**
     * Setters store the given list reference itself, so later changes to that list show through
     * the getter.
     */
    public List<String> ping;

    public List<String> tcp_connect;

    public List<String> traceroute;

    public String dns_resolution_results;

    public String getDns_resolution_results() {
        return dns_resolution_results;
    }

    public String getLocal_dns() {
        return local_dns;
    }

    public String getLocal_gateway() {
        return local_gateway;
    }

    public String getLocal_ip() {
        return local_ip;
    }

    public String getNetworking_type() {
        return networking_type;
    }

    public List<String> getPing() {
        return ping;
    }

    public List<String> getTcp_connect() {
        return tcp_connect;
    }

    public List<String> getTraceroute() {
        return traceroute;
    }

    public void setDns_resolution_results(String dns_resolution_results) {
        this.dns_resolution_results = dns_resolution_results;
    }

    public void setLocal_dns(String local_dns) {
        this.local_dns = local_dns;
    }

    public void setLocal_gateway(String local_gateway) {
        this.local_gateway = local_gateway;
    }

    public void setLocal_ip(String local_ip) {
        this.local_ip = local_ip;
    }

    public void setNetworking_type(String networking_type) {
        this.networking_type = networking_type;
    }

    public void setPing(List<String> ping) {
        this.ping = ping;
    }

    public void setTcp_connect(List<String> tcp_connect) {
        this.tcp_connect = tcp_connect;
    }

    public void setTraceroute(List<String> traceroute) {
        this.traceroute = traceroute;
    }
}
