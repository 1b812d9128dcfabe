package com.galtabex.search;

/**
 * Marker interface with no methods; ListFragmentListener implements it.
 */
public abstract interface SearchListener{
}
