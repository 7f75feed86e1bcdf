/*
 * Mutable float rectangle used by SmoothImageView's animation; clone makes a shallow copy so
 * StateHolder can take independent snapshots, and toString prints all four values.
 */
package com.ralnodex.lanneto.view;

/**
 * 图片状态，封装了图片的位置、大小
 *
 */
class ImageState implements Cloneable {
	float left;
	float top;
	float width;
	float height;

	final SmoothImageView owner;

	ImageState(SmoothImageView owner) {
		this.owner = owner;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String toString() {
		return "[left:" + left + " top:" + top + " width:" + width + " height:" + height + "]";
	}
}
