/*
 * Nullable, boxed millisecond timestamps of one app launch that HuskyAPM.saveLaunchInfo turns into
 * startup durations.
 */
package com.cytavel.apm.matrix.bean;

public class LaunchInfo {

    public Long applicationBeginMillis;
    public Long applicationEndMillis;


    public Long firstActivityCreateMillis;


    public Long firstActivityEndMillis;

    public Long launchEndMillis;


}
