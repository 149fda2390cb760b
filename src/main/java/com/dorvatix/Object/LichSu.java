/*
 * Mutable holder that pairs one int, malichsu, with three strings. The int reads 0 and the strings
 * read null until their setters run.
 */
package com.dorvatix.Object;

public class LichSu {
    /**
     * This field is package-private like the strings, so the accessors are not the only way to
     * reach it.
     */
    int malichsu;
    String tentap, tentruyen,linktap;

    public int getMalichsu() {
        return malichsu;
    }

    public void setMalichsu(int malichsu) {
        this.malichsu = malichsu;
    }

    public String getTentap() {
        return tentap;
    }

    public void setTentap(String tentap) {
        this.tentap = tentap;
    }

    public String getTentruyen() {
        return tentruyen;
    }

    public void setTentruyen(String tentruyen) {
        this.tentruyen = tentruyen;
    }

    public String getLinktap() {
        return linktap;
    }

    public void setLinktap(String linktap) {
        this.linktap = linktap;
    }
}
