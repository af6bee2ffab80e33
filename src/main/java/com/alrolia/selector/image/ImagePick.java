/*
 * Empty class with no fields or methods beyond the implicit default constructor.
 */
package com.alrolia.selector.image;

public class ImagePick {
}
