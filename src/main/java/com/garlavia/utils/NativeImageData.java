/*
 * Holds one image as a flat int array, with its width, height and a status string, set and read
 * through plain accessors with no validation between them.
 */
package com.garlavia.utils;

public final class NativeImageData {
    private int height;
    /**
     * The setter stores and the getter returns the same array reference, so callers share and can
     * mutate it.
     */
    private int[] image;
    private String status;
    private int width;

    public final int getHeight() {
        return this.height;
    }

    public final int[] getImage() {
        return this.image;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setImage(int[] image) {
        this.image = image;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
