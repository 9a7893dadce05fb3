// Stand-in for the SVGAPlayer library (not served): only what the app calls.
package com.opensource.svgaplayer;

/** A parsed movie: its view box, frame rate and frame count. */
public class SVGAVideoEntity {
    public final Rect videoSize;
    public final int FPS;
    public final int frames;

    public SVGAVideoEntity(double width, double height, int fps, int frames) {
        this.videoSize = new Rect(width, height);
        this.FPS = fps;
        this.frames = frames;
    }

    public static class Rect {
        public final double width, height;

        public Rect(double width, double height) {
            this.width = width;
            this.height = height;
        }

        @Override public String toString() { return "Rect(width=" + width + ", height=" + height + ")"; }
    }
}
