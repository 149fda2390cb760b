/*
 * Reads and writes a six-element FileInfo record through one descriptor that is built once in the
 * static initializer. childSerializers supplies the element serializers by index. deserialize
 * decodes elements into locals and records in a bit mask which ones arrived, and serialize writes
 * them back in the same order. The builder's element order, the child array and both code paths
 * must all agree on indices 0 to 5.
 */
package unnamed;

public final class FileInfoSerializer implements yr1 {
    /**
     * The single instance is created first, because the descriptor builder takes it as an
     * argument.
     */
    public static final FileInfoSerializer INSTANCE;
    private static final x25 descriptor;

    static {
        FileInfoSerializer serializer = new FileInfoSerializer();
        INSTANCE = serializer;

        // The element count of 6 must match the six k calls that follow, and the order of those
        // calls fixes each element's index.
        c24 builder = new c24("com.dorvatix.wifitransfer.WifiTransferService.FileInfo", serializer, 6);
        builder.k("name", false);
        builder.k("size", false);
        builder.k("formattedSize", false);
        builder.k("lastModified", false);
        builder.k("type", false);
        // isDirectory is the only element added with true, and it is the only element that
        // serialize can leave out.
        builder.k("isDirectory", true);

        descriptor = builder;
    }

    @Override
    public final me2[] childSerializers() {
        // One string serializer is reused for indices 0, 2, 3 and 4. Index 1 holds the long size
        // and index 5 the boolean, matching the decode calls.
        me2 str = mp5.a;
        return new me2[]{
                str,
                w33.a,
                str,
                str,
                str,
                rv.a
        };
    }

    @Override
    public final Object deserialize(vu0 decoder) {
        x25 desc = descriptor;
        gf0 composite = decoder.beginStructure(desc);

        String name = null;
        long size = 0;
        String formattedSize = null;
        String lastModified = null;
        String type = null;
        boolean isDir = false;
        // Bit i is set when element i is decoded. For example, input holding only name and size
        // gives 0x1 | 0x2 = 0x3.
        int mask = 0;

        // In sequential mode all six elements arrive in index order, so every bit is set and the
        // mask becomes 0x3F.
        if (composite.decodeSequentially()) {
            name = composite.decodeStringElement(desc, 0);
            size = composite.decodeLongElement(desc, 1);
            formattedSize = composite.decodeStringElement(desc, 2);
            lastModified = composite.decodeStringElement(desc, 3);
            type = composite.decodeStringElement(desc, 4);
            isDir = composite.decodeBooleanElement(desc, 5);
            mask = 0x3F;
        } else {
            boolean running = true;
            while (running) {
                // Elements can arrive in any order, and a repeated index overwrites the earlier
                // value. An index of -1 means the structure has no more elements.
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        name = composite.decodeStringElement(desc, 0);
                        mask |= 0x1;
                        break;
                    case 1:
                        size = composite.decodeLongElement(desc, 1);
                        mask |= 0x2;
                        break;
                    case 2:
                        formattedSize = composite.decodeStringElement(desc, 2);
                        mask |= 0x4;
                        break;
                    case 3:
                        lastModified = composite.decodeStringElement(desc, 3);
                        mask |= 0x8;
                        break;
                    case 4:
                        type = composite.decodeStringElement(desc, 4);
                        mask |= 0x10;
                        break;
                    case 5:
                        isDir = composite.decodeBooleanElement(desc, 5);
                        mask |= 0x20;
                        break;
                    default:
                        // An index outside 0 to 5 is handed to kc1.c, and deserialize returns null
                        // without calling endStructure.
                        kc1.c(index);
                        return null;
                }
            }
        }
        composite.endStructure(desc);
        // An element that never arrived keeps its initial value: null for the strings, 0 for size
        // and false for isDir.
        return new FileInfo(mask, name, size, formattedSize, lastModified, type, isDir);
    }

    @Override
    public final x25 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(v91 encoder, Object obj) {
        FileInfo fileInfo = (FileInfo) obj;
        // getClass() makes a null obj throw NullPointerException before anything is encoded.
        fileInfo.getClass();

        x25 desc = descriptor;
        hf0 composite = encoder.beginStructure(desc);
        String value = fileInfo.name;
        boolean isDirectory = fileInfo.isDirectory;

        composite.encodeStringElement(desc, 0, value);
        composite.encodeLongElement(desc, 1, fileInfo.size);
        composite.encodeStringElement(desc, 2, fileInfo.formattedSize);
        composite.encodeStringElement(desc, 3, fileInfo.lastModified);
        composite.encodeStringElement(desc, 4, fileInfo.type);

        // The directory flag is omitted when it holds its default value.
        if (composite.shouldEncodeElementDefault(desc, 5) || isDirectory) {
            composite.encodeBooleanElement(desc, 5, isDirectory);
        }

        composite.endStructure(desc);
    }
}
