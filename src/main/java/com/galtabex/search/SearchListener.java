/*
 * Marker interface with no methods; ListFragmentListener implements it.
 */
package com.galtabex.search;

public interface SearchListener{
}
