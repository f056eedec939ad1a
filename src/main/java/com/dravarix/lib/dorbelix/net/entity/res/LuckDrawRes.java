/*
 * Serializable holder for one prize's icon address and wares name, with getters and setters that
 * just read and write the public fields.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

import java.io.Serializable;

public class LuckDrawRes implements Serializable {

    public String iconUrl;
    public String waresName;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getWaresName() {
        return waresName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setWaresName(String waresName) {
        this.waresName = waresName;
    }
}
