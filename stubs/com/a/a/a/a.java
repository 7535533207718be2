// Stand-in for the colour-picker library that the app was built with, which no registry serves:
// the listener of the dialog's ok button, given the chosen colour.
package com.a.a.a;

public interface a {
    void a(int color);
}
