/*
 * A plain mutable holder, filled through its setters and read through its getters. It does no
 * checking of its own, so each field stays null until set and any string, empty ones included, is
 * kept as given.
 */
package com.dorvatix.Object;

/**
 * Slide of the home page slider: cover image, title and its link.
 */
public class SliderTrangChu {
    String linkanh;
    String linktruyen;
    String tentruyen;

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
}
