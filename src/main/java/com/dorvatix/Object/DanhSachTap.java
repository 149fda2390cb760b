/*
 * Mutable holder for three strings, each with a getter and a setter. Nothing is checked or
 * derived, so a field that was never set reads back as null.
 */
package com.dorvatix.Object;

public class DanhSachTap {
    String tentap;
    String linktap;
    String ngaydang;

    public String getTentap() {
        return tentap;
    }

    public void setTentap(String tentap) {
        this.tentap = tentap;
    }

    public String getLinktap() {
        return linktap;
    }

    public void setLinktap(String linktap) {
        this.linktap = linktap;
    }

    public String getNgaydang() {
        return ngaydang;
    }

    public void setNgaydang(String ngaydang) {
        this.ngaydang = ngaydang;
    }
}
