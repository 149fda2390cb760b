/*
 * Mutable holder for one entry handled by DownloadService, with three ints and six strings, each
 * behind a plain getter and setter. The service reads the entry's id, page link, resume index and
 * two string flags from it, and it writes nothing back into the object.
 */
package com.dorvatix.Object;

public class DanhSachTapOffline {
    /**
     * DownloadService passes matap to every model update for the entry. soanhdadownload is the
     * image index its loop starts from, so 0 starts at the first image.
     */
    int matap, stt,soanhdadownload;
    /**
     * linktap is the page that DownloadService parses for image URLs. XoaTruyen compares mabixoa
     * and trangthai with string literals by calling equals on them, so neither may be null when it
     * runs.
     */
    String linktap, tentap, tonganh, trangthai, mabixoa,matentruyen;

    public String getTentap() {
        return tentap;
    }

    public void setTentap(String tentap) {
        this.tentap = tentap;
    }

    public String getTonganh() {
        return tonganh;
    }

    public void setTonganh(String tonganh) {
        this.tonganh = tonganh;
    }

    public String getTrangthai() {
        return trangthai;
    }

    public void setTrangthai(String trangthai) {
        this.trangthai = trangthai;
    }

    public String getMatentruyen() {
        return matentruyen;
    }

    public void setMatentruyen(String matentruyen) {
        this.matentruyen = matentruyen;
    }

    public int getMatap() {
        return matap;
    }

    public void setMatap(int matap) {
        this.matap = matap;
    }

    public int getStt() {
        return stt;
    }

    public void setStt(int stt) {
        this.stt = stt;
    }

    public int getSoanhdadownload() {
        return soanhdadownload;
    }

    public void setSoanhdadownload(int soanhdadownload) {
        this.soanhdadownload = soanhdadownload;
    }

    public String getMabixoa() {
        return mabixoa;
    }

    public void setMabixoa(String mabixoa) {
        this.mabixoa = mabixoa;
    }

    public String getLinktap() {
        return linktap;
    }

    public void setLinktap(String linktap) {
        this.linktap = linktap;
    }
}
