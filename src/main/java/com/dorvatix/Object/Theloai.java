/*
 * Mutable pair of strings, tentheloai and linktheloai, exposed through plain accessors. Each stays
 * null until it is set.
 */
package com.dorvatix.Object;

public class Theloai {
    String tentheloai;
    String linktheloai;
    public String getLinktheloai() {
        return linktheloai;
    }

    public void setLinktheloai(String linktheloai) {
        this.linktheloai = linktheloai;
    }
    public String getTentheloai() {
        return tentheloai;
    }

    public void setTentheloai(String tentheloai) {
        this.tentheloai = tentheloai;
    }
}
