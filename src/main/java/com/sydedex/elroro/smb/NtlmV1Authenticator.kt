/*
 * Answers an SMB server's NTLM challenge with NTLMv1 responses, as a three-step state machine that
 * SMBJ drives through `authenticate`. `init` must run first: it stores the security provider and
 * NTLM config and resets the state. The first `authenticate` call returns a NEGOTIATE message
 * wrapped in a `NegTokenInit`. The second call reads the server's CHALLENGE, keeps only the flags
 * the server echoed, builds the LM and NT responses with the DES helpers in the companion, and
 * returns them in a `NegTokenTarg`. Any later call returns null.
 */
package com.sydedex.elroro.smb

import com.hierynomus.asn1.types.primitive.ASN1ObjectIdentifier
import com.hierynomus.ntlm.NtlmConfig
import com.hierynomus.ntlm.NtlmException
import com.hierynomus.ntlm.messages.NtlmAuthenticate
import com.hierynomus.ntlm.messages.NtlmChallenge
import com.hierynomus.ntlm.messages.NtlmNegotiate
import com.hierynomus.ntlm.messages.NtlmNegotiateFlag
import com.hierynomus.protocol.commons.Factory.Named
import com.hierynomus.protocol.commons.buffer.Buffer
import com.hierynomus.protocol.commons.buffer.Endian
import com.hierynomus.security.Cipher
import com.hierynomus.security.SecurityProvider
import com.hierynomus.smbj.SmbConfig
import com.hierynomus.smbj.auth.AuthenticateResponse
import com.hierynomus.smbj.auth.AuthenticationContext
import com.hierynomus.smbj.auth.Authenticator
import com.hierynomus.smbj.connection.ConnectionContext
import com.hierynomus.spnego.NegTokenInit
import com.hierynomus.spnego.NegTokenTarg
import com.hierynomus.spnego.SpnegoException
import com.hierynomus.spnego.SpnegoToken
import java.io.IOException
import java.nio.charset.Charset
import java.util.EnumSet
import java.util.Random

/**
 * NTLMv1 authenticator for SMBJ.
 *
 * Runs the SPNEGO exchange NEGOTIATE -> CHALLENGE -> AUTHENTICATE and answers
 * the server challenge with the DES-based LM and NT responses of NTLMv1.
 */
internal class NtlmV1Authenticator : Authenticator {
    /**
     * Stays null until `init`, so the workstation name and Windows version are read with safe
     * calls and the omit-version setting defaults to false.
     */
    private var config: NtlmConfig? = null
    /**
     * The serialized NEGOTIATE bytes, also used as the SPNEGO mech token.
     */
    private var negotiateMessage: ByteArray? = null
    private var random: Random? = null
    private var securityProvider: SecurityProvider? = null
    /**
     * Moves NEGOTIATE to AUTHENTICATE to COMPLETE, one step per `authenticate` call; `init` resets
     * it.
     */
    private var state: State = State.NEGOTIATE
    /**
     * Shared by both steps: replaced in `doNegotiate`, narrowed to the server's flags after the
     * challenge, and sent with both responses.
     */
    private var negotiateFlags: MutableSet<NtlmNegotiateFlag> = EnumSet.noneOf(NtlmNegotiateFlag::class.java)

    /**
     * Named by the NTLMSSP OID; each `create` returns a new instance with its own state.
     */
    class Factory : Named<Authenticator> {
        override fun getName(): String = NTLMSSP_OID

        override fun create(): NtlmV1Authenticator = NtlmV1Authenticator()
    }

    enum class State {
        NEGOTIATE,
        AUTHENTICATE,
        COMPLETE,
    }

    /**
     * Resetting `state` and the flags lets a reused instance start a new exchange at NEGOTIATE.
     */
    override fun init(config: SmbConfig) {
        securityProvider = config.securityProvider
        random = config.randomProvider
        this.config = config.ntlmConfig
        this.state = State.NEGOTIATE
        this.negotiateFlags = HashSet()
    }

    /**
     * Exact class comparison, so subclasses of `AuthenticationContext` are not accepted.
     */
    override fun supports(context: AuthenticationContext): Boolean = context.javaClass == AuthenticationContext::class.java

    @Throws(IOException::class)
    override fun authenticate(context: AuthenticationContext, gssToken: ByteArray, connectionContext: ConnectionContext): AuthenticateResponse? {
        return try {
            // `gssToken` is read only in the AUTHENTICATE step; the first step ignores it.
            when (state) {
                State.NEGOTIATE -> {
                    // The state advances before the message is built, so a failure in
                    // `doNegotiate` still leaves it at AUTHENTICATE.
                    state = State.AUTHENTICATE
                    doNegotiate(context)
                }
                State.AUTHENTICATE -> {
                    // The server's `responseToken` carries the CHALLENGE message, parsed
                    // little-endian.
                    val targ = NegTokenTarg().read(gssToken)
                    val challenge = NtlmChallenge().apply {
                        read(Buffer.PlainBuffer(targ.responseToken, Endian.LE))
                    }
                    // Example: if the challenge lacks NTLMSSP_NEGOTIATE_56, only UNICODE and
                    // REQUEST_TARGET go into AUTHENTICATE.
                    negotiateFlags.removeIf { f -> isFlagUnsupported(challenge, f) }
                    // COMPLETE is set only after `doAuthenticate` returns, so a failure leaves the
                    // state at AUTHENTICATE.
                    doAuthenticate(context, challenge).also { state = State.COMPLETE }
                }
                else -> null
            }
        } catch (e: Exception) {
            // SPNEGO and buffer parse errors become IOException to match the declared `@Throws`;
            // other exceptions pass through unchanged.
            when (e) {
                is SpnegoException -> throw IOException(e)
                is Buffer.BufferException -> throw IOException(e)
                else -> throw e
            }
        }
    }

    private fun doNegotiate(context: AuthenticationContext): AuthenticateResponse {
        val resp = AuthenticateResponse()

        negotiateFlags = EnumSet.of(
            NtlmNegotiateFlag.NTLMSSP_NEGOTIATE_56,
            NtlmNegotiateFlag.NTLMSSP_NEGOTIATE_UNICODE,
            NtlmNegotiateFlag.NTLMSSP_REQUEST_TARGET,
        )
        val ntlmNegotiate = NtlmNegotiate(
            negotiateFlags,
            context.domain,
            config?.workstationName,
            config?.windowsVersion,
            config?.isOmitVersion ?: false,
        )

        val negTokenInit = NegTokenInit()
        // NTLMSSP is the only mechanism offered.
        negTokenInit.addSupportedMech(ASN1ObjectIdentifier(NTLMSSP_OID))

        val buffer = Buffer.PlainBuffer(Endian.LE)
        ntlmNegotiate.write(buffer)
        negotiateMessage = buffer.compactData
        negTokenInit.setMechToken(negotiateMessage)

        resp.negToken = negTokenInit
        resp.negotiateFlags = negotiateFlags
        return resp
    }

    // Derive the LM + NT responses for the v1 AUTHENTICATE step and wrap
    // them in the AUTHENTICATE token.
    private fun doAuthenticate(
        context: AuthenticationContext,
        serverChallenge: NtlmChallenge,
    ): AuthenticateResponse {
        val resp = AuthenticateResponse()
        // A null provider means `init` never ran; the exchange stops here before any hashing.
        val sp = securityProvider ?: throw NtlmException("Not initialized")

        // NT (NTLMv1) response: DESL of the MD4 hash of the UTF-16LE
        // password against the server challenge.
        val passwordBytes = String(context.password).toByteArray(Charset.forName("UTF-16LE"))
        // MD4 yields 16 bytes, which `desl` splits into 7, 7 and 2 bytes.
        val ntResponseKey = md4(sp, passwordBytes)
        val serverChallengeBytes = serverChallenge.serverChallenge
        val ntResponse = desl(sp, ntResponseKey, serverChallengeBytes)

        // LM (NTLMv1) response: DESL of the LM hash of the password against
        // the same challenge.
        val lmHashKey = lmowf(sp, String(context.password))
        // `lmowf` also returns 16 bytes, so the LM key splits the same way as the NT key.
        val lmResponse = desl(sp, lmHashKey, serverChallengeBytes)

        val ntlmAuthenticate = NtlmAuthenticate(
            lmResponse,
            ntResponse,
            context.username,
            context.domain,
            config?.workstationName,
            null, // no session key
            negotiateFlags,
            config?.windowsVersion,
        )

        resp.negToken = negTokenTarg(ntlmAuthenticate)
        resp.negotiateFlags = negotiateFlags
        return resp
    }

    /**
     * Serializes the AUTHENTICATE message little-endian into the `responseToken` of a fresh
     * `NegTokenTarg`.
     */
    private fun negTokenTarg(resp: NtlmAuthenticate): SpnegoToken {
        val targ = NegTokenTarg()
        val buffer = Buffer.PlainBuffer(Endian.LE)
        resp.write(buffer)
        targ.responseToken = buffer.compactData
        return targ
    }

    companion object {
        private const val NTLMSSP_OID = "1.3.6.1.4.1.311.2.2.10"

        /**
         * True when the server's challenge did not echo `flag`, so the flag is dropped from
         * `negotiateFlags`.
         */
        private fun isFlagUnsupported(challenge: NtlmChallenge, flag: NtlmNegotiateFlag): Boolean = !challenge.negotiateFlags.contains(flag)

        // NTLMv1 DES helpers

        private val LM_SECRET: ByteArray = byteArrayOf(
            0x4B,
            0x47,
            0x53,
            0x21,
            0x40,
            0x23,
            0x24,
            0x25.toByte(),
        )

        // MD4 digest of the given bytes.
        private fun md4(sp: SecurityProvider, data: ByteArray): ByteArray {
            val md = sp.getDigest("MD4")
            md.update(data)
            return md.digest()
        }

        /**
         * Both callers pass 16-byte keys, so k2 is bytes 7..13 and k3 is bytes 14..15; a key
         * shorter than 14 bytes makes `copyOfRange(14, key.size)` throw. The challenge needs at
         * least 8 bytes.
         */
        private fun desl(sp: SecurityProvider, key: ByteArray, challenge: ByteArray): ByteArray {
            // Split the key into three 7-byte DES keys: 0..7, 7..14 and
            // 14..16, zero-padding the short slices. Each one encrypts the
            // challenge; the three blocks make the 24-byte response.
            val k1 = key.copyOfRange(0, 7)
            val k2 = if (key.size >= 14) key.copyOfRange(7, 14) else key.copyOfRange(7, key.size).let { it.copyOf(7) }
            val k3 = if (key.size >= 16) key.copyOfRange(14, 16) else key.copyOfRange(14, key.size)
            // With a 16-byte key this is 2 key bytes followed by 5 zero bytes.
            val padded = ByteArray(7).also { System.arraycopy(k3, 0, it, 0, k3.size) }

            val d1 = desBlock(sp, k1, challenge)
            val d2 = desBlock(sp, k2, challenge)
            val d3 = desBlock(sp, padded, challenge)

            // Output layout: d1 at bytes 0..7, d2 at 8..15, d3 at 16..23.
            return ByteArray(24).apply {
                System.arraycopy(d1, 0, this, 0, 8)
                System.arraycopy(d2, 0, this, 8, 8)
                System.arraycopy(d3, 0, this, 16, 8)
            }
        }

        private fun desBlock(sp: SecurityProvider, key7: ByteArray, challenge8: ByteArray): ByteArray {
            // Single DES-ECB encryption of the 8-byte challenge with a
            // 7-byte key.
            val cipher = desCipher(sp, key7)
            // With NoPadding and one full 8-byte block, `update` fills `out`, and `doFinal` only
            // finishes the operation.
            val out = ByteArray(8)
            var pos = cipher.update(challenge8, 0, 8, out, 0)
            pos += cipher.doFinal(out, pos)
            return out
        }

        private fun desCipher(sp: SecurityProvider, key56: ByteArray): Cipher {
            val c = sp.getCipher("DES/ECB/NoPadding")
            // DES takes an 8-byte key, so the 7 bytes are spread first.
            c.init(Cipher.CryptMode.ENCRYPT, setupKey(key56))
            return c
        }

        // Spreads a 7-byte (56-bit) key over the 8 bytes of a DES key,
        // seven key bits per byte with the lowest bit left free.
        private fun setupKey(key56: ByteArray): ByteArray = ByteArray(8).also { k ->
            val kk0 = key56[0].toInt()
            val kk1 = key56[1].toInt()
            val kk2 = key56[2].toInt()
            val kk3 = key56[3].toInt()
            val kk4 = key56[4].toInt()
            val kk5 = key56[5].toInt()
            val kk6 = key56[6].toInt()
            k[0] = (kk0 shr 1 and 0xFF).toByte()
            // Each byte takes the leftover low bits of the previous key byte and the high bits of
            // the next; here, the last bit of byte 0 and the top six of byte 1.
            k[1] = (((kk0 and 0x01) shl 6) or (((kk1 and 0xFF) shr 2) and 0xFF) and 0xFF).toByte()
            k[2] = (((kk1 and 0x03) shl 5) or (((kk2 and 0xFF) shr 3) and 0xFF) and 0xFF).toByte()
            k[3] = (((kk2 and 0x07) shl 4) or (((kk3 and 0xFF) shr 4) and 0xFF) and 0xFF).toByte()
            k[4] = (((kk3 and 0x0F) shl 3) or (((kk4 and 0xFF) shr 5) and 0xFF) and 0xFF).toByte()
            k[5] = (((kk4 and 0x1F) shl 2) or (((kk5 and 0xFF) shr 6) and 0xFF) and 0xFF).toByte()
            k[6] = (((kk5 and 0x3F) shl 1) or (((kk6 and 0xFF) shr 7) and 0xFF) and 0xFF).toByte()
            k[7] = (kk6 and 0x7F).toByte()
            // Example: seven 0xFF bytes give 0x7F in every slot, so each byte becomes 0xFE after
            // the shift; the shift also drops the sign-extended high bit left in k[0].
            for (i in 0..7) {
                k[i] = (k[i].toInt() shl 1).toByte()
            }
        }

        // LM one-way function: the upper-cased ASCII password, padded or cut
        // to 14 bytes, gives two DES keys that each encrypt LM_SECRET.
        private fun lmowf(sp: SecurityProvider, password: String): ByteArray {
            // Java's US-ASCII encoder turns non-ASCII characters into the replacement byte '?'.
            val usAscii = password.uppercase().toByteArray(Charset.forName("US-ASCII"))
            // Example: "secret" becomes "SECRET" plus 8 zero bytes; a 20-character password is cut
            // to its first 14 bytes.
            val passNormalized = if (usAscii.size != 14) usAscii.copyOf(14) else usAscii
            val first7 = passNormalized.copyOfRange(0, 7)
            val second7 = passNormalized.copyOfRange(7, passNormalized.size)
            val cipher1 = desCipher(sp, first7)
            val cipher2 = desCipher(sp, second7)
            val res = ByteArray(16)
            var pos = 0
            // Each 7-byte half encrypts the 8-byte LM_SECRET; the two blocks fill bytes 0..7 and
            // 8..15.
            pos += cipher1.update(LM_SECRET, 0, 8, res, pos)
            pos += cipher1.doFinal(res, pos)
            pos += cipher2.update(LM_SECRET, 0, 8, res, pos)
            cipher2.doFinal(res, pos)
            return res
        }
    }
}
