/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.peltania.peltania.adapter;

class PlaceholderHomeHead  {

}
