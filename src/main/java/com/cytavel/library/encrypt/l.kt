/*
 * Loads native-lib the first time the companion object is used. Each of the three Kotlin wrappers
 * then forwards its arguments unchanged to one external function and returns that function's byte
 * array.
 */
package com.cytavel.library.encrypt

import android.content.res.AssetManager

class l {
    companion object {

        init {
            // If loading fails, this initializer throws, and every later call into the companion
            // fails too.
            System.loadLibrary("native-lib")
        }

        fun decrypt(bytes: ByteArray, mode: Int): ByteArray {
            return d(bytes, mode)
        }

        fun encrypt(bytes: ByteArray, mode: Int): ByteArray {
            return m(bytes, mode)
        }

        fun decryptAsset(bytes: ByteArray, assetManager: AssetManager): ByteArray {
            return s(bytes, assetManager)
        }

        // 以下方法由 native-lib 实现
        @JvmStatic
        external fun d(bytes: ByteArray, mode: Int): ByteArray

        @JvmStatic
        external fun m(bytes: ByteArray, mode: Int): ByteArray

        @JvmStatic
        external fun s(bytes: ByteArray, assetManager: AssetManager): ByteArray
    }
}
