/*
 * Holds a stamp choice made of index, position and size, where -1 marks a position or size that is
 * not set yet.
 */
package com.obveza.bean;

public class StampOptionBn {
	
	// 13 : no stamp
	private int stampIndex = 13;
	private int stampPosition = -1;
	private int stampSize = -1;
	
	public StampOptionBn() {}

	public StampOptionBn(int stampIndex, int stampPosition, int stampSize) {
		this.stampIndex = stampIndex;
		this.stampPosition = stampPosition;
		this.stampSize = stampSize;
	}

	public int getStampIndex() {
		return stampIndex;
	}

	public void setStampIndex(int stampIndex) {
		this.stampIndex = stampIndex;
	}

	public int getStampPosition() {
		return stampPosition;
	}

	public void setStampPosition(int stampPosition) {
		this.stampPosition = stampPosition;
	}

	public int getStampSize() {
		return stampSize;
	}

	public void setStampSize(int stampSize) {
		this.stampSize = stampSize;
	}
	
	/**
	 * For an index below 13, returns 1 with no position and 2 with a position but no size. For
	 * example, index 4, position 2, size -1 gives 2. Otherwise returns 0.
	 */
	public int getSuitability() {
		if (stampIndex < 13) 
			return stampPosition == -1 ? 1:((stampSize == -1) ? 2:0);
		
		return 0;
	}
}
