/*
 * Mutable holder for one string, which stays null until setLinktruyen is called.
 */
package com.dorvatix.Object;

public class DocTruyen {
    String linktruyen;

    public String getLinktruyen() {
        return linktruyen;
    }

    public void setLinktruyen(String linktruyen) {
        this.linktruyen = linktruyen;
    }
}
