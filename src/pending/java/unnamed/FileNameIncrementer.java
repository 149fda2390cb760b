/*
 * Computes the next file in a numbered sequence from the previous file's path, and returns the
 * starting file when there is no previous one. A header flag bit and the option mode choose
 * between two schemes. One increments the last run of digits in the path. The other steps a
 * three-character extension such as .r00.
 */
package unnamed;

import java.io.File;

public final class FileNameIncrementer {
    public final File file;

    public FileNameIncrementer(File file) {
        this.file = file;
    }

    public FileNameIncrementer nextPart(PathContext context, FileNameIncrementer previous) {
        if (previous == null) {
            return new FileNameIncrementer(file);
        }
        // 为真时递增路径中最后一段数字，否则按 .rNN 扩展名递增
        boolean condition = (context.header.flags & 16) != 0 && context.options.mode != 1;
        String path = previous.file.getAbsolutePath();
        String nextPath = null;
        if (condition) {
            int len = path.length();
            int i = len - 1;
            // Finds the last digit, and the next loop walks back to the start of its run. j must
            // land on a non-digit for a new path to be built.
            while (i >= 0 && !Jobs.isDigit(path.charAt(i))) {
                i--;
            }
            int digitEnd = i + 1;
            int j = i - 1;
            while (j >= 0 && Jobs.isDigit(path.charAt(j))) {
                j--;
            }
            if (j >= 0) {
                int digitStart = j + 1;
                StringBuilder sb = new StringBuilder(len);
                sb.append(path, 0, digitStart);
                int digitLen = i - digitStart;
                char[] digits = new char[digitLen + 1];
                path.getChars(digitStart, digitEnd, digits, 0);
                int d = digitLen;
                while (true) {
                    if (d < 0) {
                        break;
                    }
                    // Increments from the rightmost digit. '9' plus one is ':', which becomes '0'
                    // and carries left, so part09 becomes part10.
                    digits[d]++;
                    if (digits[d] != ':') {
                        break;
                    }
                    digits[d] = '0';
                    d--;
                }
                // A carry past the first digit adds a leading 1, so part99 becomes part100.
                if (d < 0) {
                    sb.append('1');
                }
                sb.append(digits);
                sb.append(path, digitEnd, len);
                nextPath = sb.toString();
            }
        } else {
            int len = path.length();
            if (len > 4 && path.charAt(len - 4) == '.') {
                StringBuilder sb = new StringBuilder();
                sb.append(path, 0, len - 3);
                // When the last two characters are digits, all three are incremented with carry,
                // so .r00 becomes .r01 and .r99 becomes .s00. Otherwise, as for .rar, the
                // extension becomes r00.
                if ((Jobs.isDigit(path.charAt(len - 2))) && Jobs.isDigit(path.charAt(len - 1))) {
                    char[] digits = new char[3];
                    path.getChars(len - 3, len, digits, 0);
                    int d = 2;
                    while (true) {
                        digits[d]++;
                        if (digits[d] != ':') {
                            break;
                        }
                        digits[d] = '0';
                        d--;
                    }
                    sb.append(digits);
                } else {
                    sb.append("r00");
                }
                nextPath = sb.toString();
            }
        }
        File nextFile = new File(nextPath);
        return new FileNameIncrementer(nextFile);
    }
}
