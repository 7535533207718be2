// Stand-in for the colour-picker library that the app was built with, which no registry serves:
// a listener that the picker view keeps in its list c_3 and calls with each colour that the user
// chooses.
package com.a.a;

public interface d {
    default void a(int color) {
    }
}
