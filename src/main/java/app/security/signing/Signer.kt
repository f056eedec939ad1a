package app.security.signing

/**
 * Signs a request string; AssetSigner and SecureParams implement it.
 */
interface Signer {
    fun sign(string: String): String
}
