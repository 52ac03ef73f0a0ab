/*
 * Declares an empty Serializable type with no fields or methods, so its instances carry no data.
 */
package com.peltania.peltania.bean;

import java.io.Serializable;

public class MyFitmentBean implements Serializable {
}
