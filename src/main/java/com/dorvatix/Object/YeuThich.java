/*
 * Mutable holder for five strings and one int, mayeuthich, each with a getter and a setter. No
 * value is checked or derived.
 */
package com.dorvatix.Object;

public class YeuThich {
    String hinhanh, tentruyen, linktruyen;
    /**
     * This is an int, so it reads 0 rather than null before setMayeuthich runs.
     */
    int mayeuthich;
    /**
     * These are declared apart from the first three strings but behave the same way:
     * package-private and null until their setters run.
     */
    String tinhtrang,  theloai;

    public int getMayeuthich() {
        return mayeuthich;
    }

    public void setMayeuthich(int mayeuthich) {
        this.mayeuthich = mayeuthich;
    }

    public String getLinktruyen() {
        return linktruyen;
    }

    public void setLinktruyen(String linktruyen) {
        this.linktruyen = linktruyen;
    }

    public String getHinhanh() {
        return hinhanh;
    }

    public void setHinhanh(String hinhanh) {
        this.hinhanh = hinhanh;
    }

    public String getTentruyen() {
        return tentruyen;
    }

    public void setTentruyen(String tentruyen) {
        this.tentruyen = tentruyen;
    }

    public String getTinhtrang() {
        return tinhtrang;
    }

    public void setTinhtrang(String tinhtrang) {
        this.tinhtrang = tinhtrang;
    }

    public String getTheloai() {
        return theloai;
    }

    public void setTheloai(String theloai) {
        this.theloai = theloai;
    }
}
