package com.cytavel.hiubt;

import java.util.HashMap;

/**
 * Global extra properties merged into every event's extra properties.
 */
public class UBTExtraGlobalProperties extends HashMap<String, String> {
}
