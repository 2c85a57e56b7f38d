/*
 * Holds two text lines, each starting as an empty string.
 */
package com.brarenia.memetoad.library;

public final class CachedText {
    String firstLine = "";
    String secondLine = "";

	public CachedText() {
	}
}
