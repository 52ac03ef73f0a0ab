/*
 * Serializable type with one private int field and no constructor of its own, so it gets Java's
 * default no-argument one.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

public class ProgressItemGridBean implements Serializable {
    private int statusDesc;
}
