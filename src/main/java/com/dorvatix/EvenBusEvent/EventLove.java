/*
 * Carries one boolean, fixed at construction and read through isboolean.
 */
package com.dorvatix.EvenBusEvent;

public class EventLove {

    boolean kiemtra;

    public EventLove(boolean kiemtra) {
        this.kiemtra = kiemtra;
    }

    public boolean isboolean() {
        return kiemtra;
    }
}
