/*
 * Holds one IP address with its country, region, province, city and ISP as a serializable value.
 * Fields are public and have setters, but only ip has a getter; toString prints all six fields in
 * a braced form, showing null for any field not set.
 */
package com.cytavel.nettoolkit.entity;

import java.io.Serializable;

public class OutIp implements Serializable {

    public String ip;
    public String country;
    public String region;
    public String province;
    public String city;
    public String isp;

    public String getIp() {
        return ip;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        return "{ ip: "+ip+", country: "+country+", region: "+region+", province: "+province+", city: "+city+", isp: "+isp+" }";
    }
}
