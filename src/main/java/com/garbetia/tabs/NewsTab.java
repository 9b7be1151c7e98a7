package com.garbetia.tabs;

/**
 * The News screen: one tab titled News, in the frame that EmptyTab shares.
 */
public class NewsTab extends EmptyTab {

	@Override
	String title() {
		return "News";
	}
}
