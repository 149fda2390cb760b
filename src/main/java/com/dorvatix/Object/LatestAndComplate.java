/*
 * Mutable holder for six strings, each with a matching getter and setter. No value is validated,
 * so any field that is never set reads back as null.
 */
package com.dorvatix.Object;

public class LatestAndComplate {
    /**
     * All six fields are package-private, so classes in com.dorvatix.Object can read or write them
     * without the accessors.
     */
    String linkanh,linktruyen,tentruyen,theloai,trangtthai,tentapmoinhat;

    public String getLinkanh() {
        return linkanh;
    }

    public void setLinkanh(String linkanh) {
        this.linkanh = linkanh;
    }

    public String getLinktruyen() {
        return linktruyen;
    }

    public void setLinktruyen(String linktruyen) {
        this.linktruyen = linktruyen;
    }

    public String getTentruyen() {
        return tentruyen;
    }

    public void setTentruyen(String tentruyen) {
        this.tentruyen = tentruyen;
    }

    public String getTheloai() {
        return theloai;
    }

    public void setTheloai(String theloai) {
        this.theloai = theloai;
    }

    public String getTrangtthai() {
        return trangtthai;
    }

    public void setTrangtthai(String trangtthai) {
        this.trangtthai = trangtthai;
    }

    public String getTentapmoinhat() {
        return tentapmoinhat;
    }

    public void setTentapmoinhat(String tentapmoinhat) {
        this.tentapmoinhat = tentapmoinhat;
    }
}
