/*
 * A mutable bean that AdapterTopchart reads. linkanh feeds Picasso, while tentruyen, theloai and
 * tentapmoinhat fill the row text. linktruyen, linkanh and tentruyen go into the Bundle a tap
 * sends. Fields are package-private and unchecked, so each stays null until its setter runs.
 */
package com.dorvatix.Object;

/**
 * Top chart entry scraped from the front page: title, links, genre and latest chapter.
 */
public class TopChart {
    String linktruyen;
    String tentruyen;
    String linkanh;
    String tentapmoinhat;
    String theloai;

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

    public String getLinkanh() {
        return linkanh;
    }

    public void setLinkanh(String linkanh) {
        this.linkanh = linkanh;
    }

    public String getTentapmoinhat() {
        return tentapmoinhat;
    }

    public void setTentapmoinhat(String tentapmoinhat) {
        this.tentapmoinhat = tentapmoinhat;
    }

    public String getTheloai() {
        return theloai;
    }

    public void setTheloai(String theloai) {
        this.theloai = theloai;
    }
}
