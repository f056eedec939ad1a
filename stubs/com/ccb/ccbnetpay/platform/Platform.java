// Stand-in for the CCB net-pay SDK's Platform (not served): the pay styles.
package com.ccb.ccbnetpay.platform;

public class Platform {
    public enum PayStyle {
        APP_OR_H5_PAY, APP_PAY, H5_PAY
    }
}
