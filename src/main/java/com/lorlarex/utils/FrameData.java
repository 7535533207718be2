package com.lorlarex.utils;

import com.picmaster.mensuit.suitmaster.R;

import java.util.Arrays;
import java.util.List;

public class FrameData {
    /** The suit frames that FramesActivity offers, by position. */
    public static final List<Integer> frameIds = Arrays.asList(R.drawable.suit_1, R.drawable.suit_2, R.drawable.suit_3);
}
