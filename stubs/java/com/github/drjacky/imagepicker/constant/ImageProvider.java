// Stand-in for the ImagePicker library (com.github.drjacky.imagepicker), written for
// this app: where the image comes from. The app only ever asks for the gallery.
package com.github.drjacky.imagepicker.constant;

public enum ImageProvider {
    /**
     * The library also has CAMERA and BOTH.
     */
    GALLERY
}
