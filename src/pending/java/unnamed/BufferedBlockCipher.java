/*
 * Finishes a buffered block cipher operation: doFinal pushes any buffered bytes through the cipher
 * into the caller's output array and returns how many it wrote. The finally block calls reset on
 * every path, including thrown exceptions, so the buffer is zeroed and pos goes back to 0 after
 * each doFinal.
 */
package unnamed;

public final class BufferedBlockCipher {
    public byte[] buf;
    public boolean closed;
    public BlockCipher cipher;
    public boolean forEncryption;
    public CipherParameters params;
    public boolean partialBlockOkay;
    public int pos;

    public final int doFinal(byte[] bArr, int i) {
        byte[] bArr2 = this.buf;
        try {
            int i2 = this.pos;
            // Fails when pos bytes do not fit at offset i: pos 5, offset 10 and an output of
            // length 12 give 15 > 12.
            if (i + i2 > bArr.length) {
                throw new OutputTooShortException("output buffer too short for doFinal()");
            }
            int i3 = this.pos;
            int i4 = 0;
            if (i3 != 0) {
                // Leftover bytes are only accepted when partialBlockOkay is set; with pos 0
                // nothing is processed and 0 is returned.
                if (!this.partialBlockOkay) {
                    throw new DownloadException("data not block size aligned");
                }
                this.cipher.processBlock(bArr2, 0, 0, bArr2);
                int i5 = this.pos;
                this.pos = 0;
                System.arraycopy(bArr2, 0, bArr, i, i5);
                i4 = i5;
            }
            return i4;
        } finally {
            reset();
        }
    }

    public final void reset() {
        for (int i = 0; i < this.buf.length; i++) {
            this.buf[i] = 0;
        }
        this.pos = 0;
    }
}
