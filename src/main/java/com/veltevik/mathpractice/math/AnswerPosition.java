/*
 * Four answer slots named by screen corner, numbered 1 to 4 row by row.
 */
package com.veltevik.mathpractice.math;

public enum AnswerPosition {
	NORTHWEST(1),
	NORTHEAST(2),
	SOUTHWEST(3),
	SOUTHEAST(4);

	public int position;
	

	private AnswerPosition(int position) { this.position = position; }

}
