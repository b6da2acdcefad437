/*
 * Fixed-capacity list of draw requests kept in parallel arrays of x, y, sprite id and tag; the
 * screens clear and refill it every frame.
 */
package com.cytaro.pyxidis;

class recLayerBlob {
	
	private int initialSize;
	int blobCount = 0;
	int[] coordX;
	int[] coordY;
	int[] blobID;
	int[] tag;
	
	public recLayerBlob(int _initialSize){
		initialSize = _initialSize;
		blobCount = 0;
		coordX = new int[initialSize];
		coordY = new int[initialSize];
		blobID = new int[initialSize];
		tag = new int[initialSize];
		for (int i=0; i<initialSize; i++) {
			coordX[i] = 0;
			coordY[i] = 0;
			blobID[i] = 0;
			tag[i] = 0;
		}
}
	
	public recLayerBlob(){
		this(200);
	}
	
	public void add(int _x, int _y, int _bid, int _tag) {
		// Once capacity is reached (200 by default), further adds are silently dropped.
		if (initialSize != blobCount){
			coordX[blobCount] = _x;
			coordY[blobCount] = _y;
			blobID[blobCount] = _bid;
			tag[blobCount] = _tag;
			blobCount++;
		}
	}
	
	public void add(int _x, int _y, int _bid) {
		add(_x, _y, _bid, 0);
	}
	
	public void clear() {
		blobCount = 0;
	}
	
}
