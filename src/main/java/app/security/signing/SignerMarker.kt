/*
 * Marker interface with no members; SecureParams implements it together with Signer.
 */
package app.security.signing

interface SignerMarker
