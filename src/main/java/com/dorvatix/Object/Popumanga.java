/*
 * Mutable holder for four strings, each with a getter and a setter. The setters store whatever
 * they receive, including null, and the getters return it unchanged.
 */
package com.dorvatix.Object;

public class Popumanga {
    String linkanh;
    String tentruyen;
    /**
     * These two fields share one declaration. Both are package-private and start as null.
     */
    String tapmoinhat, linktruyen;


    public String getLinktruyen() {
        return linktruyen;
    }

    public void setLinktruyen(String linktruyen) {
        this.linktruyen = linktruyen;
    }

    public String getLinkanh() {
        return linkanh;
    }

    public void setLinkanh(String linkanh) {
        this.linkanh = linkanh;
    }

    public String getTentruyen() {
        return tentruyen;
    }

    public void setTentruyen(String tentruyen) {
        this.tentruyen = tentruyen;
    }

    public String getTapmoinhat() {
        return tapmoinhat;
    }

    public void setTapmoinhat(String tapmoinhat) {
        this.tapmoinhat = tapmoinhat;
    }
}
