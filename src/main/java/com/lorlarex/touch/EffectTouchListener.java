package com.lorlarex.touch;

/**
 * Drags and pinches the background image as ImageTouchListener does the photo.
 */
public class EffectTouchListener extends ImageTouchListener {
}
