package com.peltetor.adlib.ads.obj;

/**
 * Information about a shown ad handed to the listeners.
 */
public class CustomAdInfo {
}
