package com.garbetia.tabs;

/**
 * The Points screen: one tab titled Points, in the frame that EmptyTab shares.
 */
public class PointsTab extends EmptyTab {

	@Override
	String title() {
		return "Points";
	}
}
