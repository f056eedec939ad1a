/*
 * Encrypts and decrypts strings with AES/CBC using keys from NativeCrypto, and builds signed
 * request parameters through AssetSigner. isTestKey is passed to NativeCrypto as 0 when true and 1
 * otherwise, the same mapping for both directions. Ciphertext travels as Base64, and decrypt,
 * encrypt and sign return an empty string instead of throwing.
 */
package app.security.signing

import android.content.res.AssetManager
import android.util.Base64
import com.cytavel.library.encrypt.NativeCrypto
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES加解密及请求签名参数
 */
class SecureParams(assetManager: AssetManager, private val isTestKey: Boolean): Signer, SignerMarker {
    private val signer = AssetSigner(assetManager)

    fun decrypt(src: String): String{
        return try {
            val dataByteArray = Base64.decode(src,0)
            val secretKey = NativeCrypto.decryptKey("".toByteArray(), if (!isTestKey){ 1 } else { 0 })
            // Failures not caught inside aesDecrypt, such as bad padding from a wrong key, reach
            // the catch below and give an empty string.
            val dataDecrypt = aesDecrypt(dataByteArray,String(secretKey))
            String(dataDecrypt)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun encrypt(src: String): String{
        return try {
            val secretKey = NativeCrypto.encryptKey("".toByteArray(), if (isTestKey){ 0 } else { 1 })
            val dataEncrypt = aesEncrypt(src,String(secretKey))
            // Flag 0 is Base64.DEFAULT, which breaks long output into lines and ends it with a
            // newline.
            val dataBase64Decoder = Base64.encodeToString(dataEncrypt,0)
            dataBase64Decoder
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun sign(string: String): String {
        return try {
            signer.sign(string)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取带签名的参数
     * @param string 参与签名的字符串
     * @return 返回包含时间戳、随机数和签名的公共参数
     */
    fun buildSignedParams(string: String): Map<String,String> {
        val timestamp = System.currentTimeMillis()
        val nonce = UUID.randomUUID().toString()
        // The caller's string, timestamp and nonce are joined with no separator, so "abc" with
        // timestamp 1234 and nonce "n" signs "abc1234n"; the receiver must rebuild it in that
        // order.
        val signature = sign("${string}${timestamp}${nonce}")
        return HashMap<String, String>().apply {
            // Sent as the constant "true" alongside the signature fields.
            put("chaos","true")
            put("timestamp",timestamp.toString())
            put("nonce",nonce)
            put("signature",signature)
        }
    }

    /**
     * 使用AES/CBC/PKCS5Padding算法加密，秘钥同时作为IV
     *
     * @param data 待加密参数
     * @param keyString   key秘钥
     */
    private fun aesEncrypt(data: String, keyString: String): ByteArray {
        try {
            //AES 加密算法
            val type = "AES"
            //生成AES 秘钥
            val secretKeySpec = SecretKeySpec(keyString.toByteArray(), type)
            //初始化 cypher
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // The IV must be 16 bytes for AES/CBC, so only a 16-byte key works; another length
            // raises InvalidAlgorithmParameterException, which escapes these catches to encrypt's.
            val iv = keyString.toByteArray()
            val ivParameterSpec = IvParameterSpec(iv)
            //加载 秘钥
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
            return cipher.doFinal(data.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        }
        return ByteArray(0)
    }

    /**
     * 使用AES/CBC/PKCS5Padding算法解密，秘钥同时作为IV
     *
     * @param data 待解密参数
     * @param keyString   key秘钥
     */
    private fun aesDecrypt(data: ByteArray, keyString: String): ByteArray {
        try {
            //AES 加密算法
            val type = "AES"
            //生成AES 秘钥
            val secretKeySpec = SecretKeySpec(keyString.toByteArray(), type)
            //初始化 cypher
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // As in aesEncrypt, only a 16-byte key gives a valid IV here.
            val iv = keyString.toByteArray()
            val ivParameterSpec = IvParameterSpec(iv)
            //加载 秘钥
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            return cipher.doFinal(data)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        }
        return ByteArray(0)
    }
}
