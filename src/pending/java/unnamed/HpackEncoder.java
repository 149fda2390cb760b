/*
 * Encodes header lists into an output buffer in HPACK form and keeps a dynamic table of fields
 * already sent. encodeHeaders first writes any pending table-size update. For each field it then
 * looks for a full or name-only match, first in the static table and then in the dynamic one, and
 * writes an index or a literal. Indexed literals go through insert, which evicts the oldest
 * entries to stay within capacity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class HpackEncoder {
    public boolean sizeUpdatePending;
    public int entryCount;
    public int tableByteCount;
    public final Buffer output;
    public int maxTableSize;
    public int capacity;
    public HeaderField[] table;
    public int nextIndex;

    public HpackEncoder(Buffer buffer) {
        this.output = buffer;
        // maxTableSize at Integer.MAX_VALUE means no smaller size is pending; capacity starts at
        // 4096, the byte limit insert enforces.
        this.maxTableSize = Integer.MAX_VALUE;
        this.capacity = 4096;
        this.table = new HeaderField[8];
        // nextIndex is the next free slot, and live entries run from nextIndex + 1 to the end, so
        // 7 in an 8-slot array means an empty table.
        this.nextIndex = 7;
    }

    public final void evict(int i) {
        // i is the number of bytes to free; zero or a negative value does nothing.
        if (i > 0) {
            int i2 = 0;
            // Entries are stored from the end of the array; drop the oldest until enough bytes are freed.
            for (int length = this.table.length - 1; length >= this.nextIndex && i > 0; length--) {
                i -= this.table[length].size;
                this.tableByteCount -= this.table[length].size;
                this.entryCount--;
                i2++;
            }
            HeaderField[] objArr = this.table;
            int i3 = this.nextIndex;
            // Shifts the surviving entries up by the number removed, then nulls the vacated low
            // slots. Example: needing 10 bytes with oldest entries of 6 and 8 removes both.
            System.arraycopy(objArr, i3 + 1, objArr, i3 + 1 + i2, this.entryCount);
            int i4 = this.nextIndex + 1;
            Arrays.fill(this.table, i4, i4 + i2, null);
            this.nextIndex += i2;
        }
    }

    public final void insert(HeaderField headerField) {
        int i = headerField.size;
        int i2 = this.capacity;
        // A field larger than the whole capacity empties the table and is not stored.
        if (i > i2) {
            HeaderField[] objArr = this.table;
            BuildersKt2.fill(0, objArr.length, null, objArr);
            this.nextIndex = this.table.length - 1;
            this.entryCount = 0;
            this.tableByteCount = 0;
            return;
        }
        // Frees just enough bytes for the new field to fit: with 4000 used, capacity 4096 and a
        // 200-byte field, evict is asked for 104.
        evict((this.tableByteCount + i) - i2);
        int i3 = this.entryCount + 1;
        HeaderField[] objArr = this.table;
        if (i3 > objArr.length) {
            // When the array is full it doubles, and the old entries are copied into its upper
            // half. The next free slot is then the old length minus one, read before table is
            // replaced.
            HeaderField[] objArr2 = new HeaderField[objArr.length * 2];
            System.arraycopy(objArr, 0, objArr2, objArr.length, objArr.length);
            this.nextIndex = this.table.length - 1;
            this.table = objArr2;
        }
        int i4 = this.nextIndex;
        this.nextIndex = i4 - 1;
        this.table[i4] = headerField;
        this.entryCount++;
        this.tableByteCount += i;
    }

    public final void encodeHuffman(ByteString byteString) {
        byteString.getClass();
        int[] iArr = HuffmanCodes.codes;
        long j = 0;
        // The first pass sums the code lengths in bits; (bits + 7) >> 3 rounds up to whole bytes,
        // so 50 bits gives 7.
        for (int i = 0; i < byteString.size(); i++) {
            int i2 = byteString.getByte(i);
            byte[] bArr = Bytes.DATA;
            j += HuffmanCodes.lengths[i2 & 255];
        }
        // Huffman coding is used only when it is shorter than the raw bytes.
        if (((int) ((7 + j) >> 3)) >= byteString.size()) {
            // Raw form: the length with a 7-bit prefix and the high bit clear, then the bytes.
            encodeInteger(byteString.size(), 127, 0);
            this.output.write(byteString);
            return;
        }
        Buffer buffer = new Buffer();
        int[] iArr2 = HuffmanCodes.codes;
        int i3 = 0;
        long j2 = 0;
        for (int i4 = 0; i4 < byteString.size(); i4++) {
            int i5 = byteString.getByte(i4);
            byte[] bArr2 = Bytes.DATA;
            int i6 = HuffmanCodes.codes[i5 & 255];
            byte b = HuffmanCodes.lengths[i5 & 255];
            // Appends each code to the bit accumulator and writes every complete byte from its
            // top, keeping fewer than 8 bits pending.
            j2 = (j2 << b) | i6;
            i3 += b;
            while (i3 >= 8) {
                i3 -= 8;
                buffer.writeByte((int) (j2 >> i3));
            }
        }
        if (i3 > 0) {
            // Pads the final partial byte with one bits: with 3 bits pending, the low 5 bits are
            // set.
            buffer.writeByte((int) ((j2 << (8 - i3)) | (255L >>> i3)));
        }
        ByteString readByteString = buffer.readByteString(buffer.size);
        encodeInteger(readByteString.size(), 127, 128);
        this.output.write(readByteString);
    }

    public final void encodeHeaders(ArrayList arrayList) {
        // A smaller size seen since the last block is sent first, then the current capacity, each
        // as a 5-bit integer with flag 32.
        if (this.sizeUpdatePending) {
            int i2 = this.maxTableSize;
            if (i2 < this.capacity) {
                encodeInteger(i2, 31, 32);
            }
            this.sizeUpdatePending = false;
            this.maxTableSize = Integer.MAX_VALUE;
            encodeInteger(this.capacity, 31, 32);
        }
        int size = arrayList.size();
        for (int i3 = 0; i3 < size; i3++) {
            HeaderField headerField = (HeaderField) arrayList.get(i3);
            ByteString name = headerField.name.toAsciiLowercase();
            ByteString value = headerField.value;
            Integer num = (Integer) HpackStaticTable.NAME_TO_INDEX.get(name);
            int headerIndex;
            int headerNameIndex;
            if (num != null) {
                int staticIndex = num;
                // The map holds zero-based indexes; adding 1 gives the one-based number written.
                headerIndex = staticIndex + 1;
                // The value is compared only for one-based indexes 2 to 7, against that entry and
                // the next one. A match on the next entry adds 2 to the zero-based index, which
                // gives that entry's one-based number.
                if (2 <= headerIndex && headerIndex < 8) {
                    HeaderField[] staticTable = HpackStaticTable.STATIC_TABLE;
                    if (ObjectsUtil.areEqual(staticTable[staticIndex].value, value)) {
                        headerNameIndex = headerIndex;
                    } else if (ObjectsUtil.areEqual(staticTable[headerIndex].value, value)) {
                        staticIndex += 2;
                        headerNameIndex = headerIndex;
                        headerIndex = staticIndex;
                    } else {
                        headerNameIndex = headerIndex;
                        headerIndex = -1;
                    }
                } else {
                    headerNameIndex = headerIndex;
                    headerIndex = -1;
                }
            } else {
                headerNameIndex = -1;
                headerIndex = -1;
            }
            if (headerIndex == -1) {
                int length = this.table.length;
                // Scans the dynamic table newest first. The entry at offset n from nextIndex gets
                // index STATIC_TABLE.length + n, so the newest maps to length + 1. Only the first
                // name-only match is kept.
                for (int i4 = this.nextIndex + 1; i4 < length; i4++) {
                    if (ObjectsUtil.areEqual(this.table[i4].name, name)) {
                        if (ObjectsUtil.areEqual(this.table[i4].value, value)) {
                            headerIndex = HpackStaticTable.STATIC_TABLE.length + (i4 - this.nextIndex);
                            break;
                        }
                        if (headerNameIndex == -1) {
                            headerNameIndex = (i4 - this.nextIndex) + HpackStaticTable.STATIC_TABLE.length;
                        }
                    }
                }
            }
            if (headerIndex != -1) {
                // Fully indexed header field.
                encodeInteger(headerIndex, 127, 128);
            } else if (headerNameIndex == -1) {
                // Literal header with a new name, added to the dynamic table.
                this.output.writeByte(64);
                encodeHuffman(name);
                encodeHuffman(value);
                insert(headerField);
            } else {
                ByteString prefix = HeaderField.PSEUDO_PREFIX;
                name.getClass();
                prefix.getClass();
                if (name.regionMatches(0, prefix, prefix.size()) && !ObjectsUtil.areEqual(HeaderField.HEADER_NAME, name)) {
                    // Pseudo-headers are written without indexing.
                    encodeInteger(headerNameIndex, 15, 0);
                    encodeHuffman(value);
                } else {
                    // A literal with a 6-bit name index and flag 64, then the value; the field is
                    // added to the dynamic table.
                    encodeInteger(headerNameIndex, 63, 64);
                    encodeHuffman(value);
                    insert(headerField);
                }
            }
        }
    }

    /**
     * Values below the mask fit in the first byte with the flag bits. Larger values fill the
     * prefix and then write the remainder in 7-bit groups, low group first, with the high bit
     * marking continuation. Example: 1337 with mask 31 and flags 0 writes 31, 154, 10.
     */
    public final void encodeInteger(int i, int i2, int i3) {
        if (i < i2) {
            this.output.writeByte(i3 | i);
            return;
        }
        this.output.writeByte(i3 | i2);
        int i4 = i - i2;
        while (i4 >= 128) {
            this.output.writeByte((i4 & 127) | 128);
            i4 >>>= 7;
        }
        this.output.writeByte(i4);
    }
}
