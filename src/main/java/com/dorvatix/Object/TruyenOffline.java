/*
 * Mutable holder for one string and an int stt. stt reads 0 and the string reads null until they
 * are set.
 */
package com.dorvatix.Object;

public class TruyenOffline {

    String  tentruyen;
    int stt;
    public int getStt() {
        return stt;
    }

    public void setStt(int stt) {
        this.stt = stt;
    }

    public String getTentruyen() {
        return tentruyen;
    }

    public void setTentruyen(String tentruyen) {
        this.tentruyen = tentruyen;
    }
}
