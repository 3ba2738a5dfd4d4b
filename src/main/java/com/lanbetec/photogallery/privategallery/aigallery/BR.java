/*
 * Integer keys that name data-binding properties; zero, under _all, refers to every property at
 * once.
 */
package com.lanbetec.photogallery.privategallery.aigallery;

public class BR {
    public static final int _all = 0;

    public static final int viewState = 1;
}
