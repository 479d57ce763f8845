package com.luck.picture.lib.style;

/** Stand-in for PictureSelector's window animations: the gallery opens and closes with these anims. */
public class PictureWindowAnimationStyle {
    public int enterAnimation;
    public int exitAnimation;

    public void ofAllAnimation(int enterAnimation, int exitAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
    }
}
