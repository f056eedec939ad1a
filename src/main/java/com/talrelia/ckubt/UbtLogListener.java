/*
 * Callback told of each kept log entry and its type.
 */
package com.talrelia.ckubt;

import com.talrelia.ckubt.model.UbtLogData;

public interface UbtLogListener {

    void onUbtRecord(String type, UbtLogData ubtLogData);

}
