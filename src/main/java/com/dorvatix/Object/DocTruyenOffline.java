package com.dorvatix.Object;

/**
 * One stored page image of an offline chapter.
 */
public class DocTruyenOffline {
    byte[] hinhanh;

    public byte[] getHinhanh() {
        return hinhanh;
    }

    public void setHinhanh(byte[] hinhanh) {
        this.hinhanh = hinhanh;
    }
}
