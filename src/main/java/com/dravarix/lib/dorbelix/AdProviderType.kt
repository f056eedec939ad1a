/*
 * Each ad provider constant carries a fixed lowercase code string.
 */
package com.dravarix.lib.dorbelix

enum class AdProviderType(val code: String) {
    BAIDU("baidu"), GDT("gdt"), CSJ("csj")
}
