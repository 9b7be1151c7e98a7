package com.garbetia.tabs;

/**
 * The Gallery screen: one tab titled Gallery, in the frame that EmptyTab shares.
 */
public class GalleryTab extends EmptyTab {

	@Override
	String title() {
		return "Gallery";
	}
}
