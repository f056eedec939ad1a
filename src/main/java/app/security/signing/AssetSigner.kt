/*
 * Signs a string with HMAC-SHA1 using a key returned by NativeCrypto.encryptAsset for the asset
 * manager, and returns the digest as lowercase hex.
 */
package app.security.signing

import android.content.res.AssetManager
import com.cytavel.library.encrypt.NativeCrypto
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signer的基本实现
 */
internal class AssetSigner(private val assetManager: AssetManager) : Signer{
    override fun sign(string: String): String {
        val secretKey = NativeCrypto.encryptAsset("".toByteArray(),assetManager)
        // The key bytes become a String here and bytes again inside hmacSha1, both in the default
        // charset; if hmacSha1 fails it returns an empty array, so the result is an empty string.
        return hmacSha1(string, String(secretKey)).toHex()
    }

    private fun ByteArray.toHex(): String{
        val stringBuilder = StringBuilder()
        this.forEach{
            // Masking with 0xFF maps a negative byte into 0..255, and a single digit is
            // left-padded, so byte 0x0A gives "0a" and every byte gives two characters.
            val hex = Integer.toHexString(it.toInt() and 0xFF)
            if (hex.length < 2){
                stringBuilder.append(0)
            }
            stringBuilder.append(hex)
        }
        return stringBuilder.toString()
    }

    /**
     * 使用HmacSHA1算法计算签名，失败时返回空数组
     *
     * @param data 待签名参数
     * @param keyString   key秘钥
     */
    private fun hmacSha1(data: String, keyString: String): ByteArray {
        try {
            //HmacSHA1 加密算法
            val type = "HmacSHA1"
            //生成HmacSHA1 秘钥
            val secret = SecretKeySpec(keyString.toByteArray(), type)
            //初始化 mac
            val mac = Mac.getInstance(type)
            //加载 key
            mac.init(secret)
            return mac.doFinal(data.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        }
        return ByteArray(0)
    }
}
