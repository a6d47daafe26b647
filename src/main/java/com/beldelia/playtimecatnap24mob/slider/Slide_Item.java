/*
 * Holds one slide's image resource ID, fixed at construction and given to setImageResource by
 * Slider_Adapter.
 */
package com.beldelia.playtimecatnap24mob.slider;

public class Slide_Item {
    private final int image;

    public Slide_Item(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
