/*
 * Fixed-size list of path points plus a pathID, with 1000 slots by default. init reallocates and
 * zeroes the arrays, clear only resets the count, and copyTo copies the first pathCount points,
 * the count and the id into the target's own arrays.
 */
package com.cytaro.pyxidis;

public class recPath {
	
	private int initialSize;
	int pathCount, pathID;
	int[] pathX, pathY;

	public recPath(){
		this(1000);
	}
	
	public recPath(int _initialSize){
		initialSize = _initialSize;
		init();
	}
	
	public void init(){
		pathCount = 0;
		pathID = 0;
		pathX = new int[initialSize];
		pathY = new int[initialSize];
		for (int i=0; i<initialSize; i++){
			pathX[i] = 0;
			pathY[i] = 0;
		}
	}
	
	public void add(int _x, int _y) {
		pathX[pathCount] = _x;
		pathY[pathCount] = _y;
		pathCount++;
	}
	
	public void clear() {
		pathCount = 0;
	}

	public void copyTo(recPath target) {
		for (int i = 0; i < pathCount; i++) {
			target.pathX[i] = pathX[i];
			target.pathY[i] = pathY[i];
		}
		target.pathCount = pathCount;
		target.pathID = pathID;
	}
	
	public int getX(int i) {
		return pathX[i];
	}
	
	public int getY(int i) {
		return pathY[i];
	}
	
}
