/*
 * Single-method callback that receives each recorded UBTBaseEvent through onRecordEvent.
 */
package com.talrelia.ckubt;

import com.talrelia.ckubt.event.UBTBaseEvent;

public interface UbtRecorderListener {
    void onRecordEvent(UBTBaseEvent event);
}
