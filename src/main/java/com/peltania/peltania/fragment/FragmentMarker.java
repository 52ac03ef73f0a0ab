/*
 * Declares an empty interface; implementing it adds no methods or fields.
 */
package com.peltania.peltania.fragment;

public interface FragmentMarker {
}
