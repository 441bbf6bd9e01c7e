// Stand-in, written from the game's callers, for the MTX screen framework (com.moribitotech.mtx), which no registry serves.
package com.moribitotech.mtx;

/**
 * Swipe direction from the first touch point to the current one.
 */
public class InputIntent {
	public enum DirectionIntent {
		TOUCH_D_LEFT, TOUCH_D_RIGHT, TOUCH_D_UP, TOUCH_D_DOWN, TOUCH_IDLE
	}

	private float touchInitialX, touchInitialY;
	private float touchCurrentX, touchCurrentY;

	public void setTouchInitials(float x, float y) {
		touchInitialX = x;
		touchInitialY = y;
		touchCurrentX = x;
		touchCurrentY = y;
	}

	public void setTouchCurrents(float x, float y) {
		touchCurrentX = x;
		touchCurrentY = y;
	}

	/**
	 * The larger of the two moves wins; y grows upwards as in the stage.
	 */
	public DirectionIntent getDirectionIntent() {
		float dx = touchCurrentX - touchInitialX;
		float dy = touchCurrentY - touchInitialY;
		if (dx == 0 && dy == 0) {
			return DirectionIntent.TOUCH_IDLE;
		}
		if (Math.abs(dx) >= Math.abs(dy)) {
			return dx < 0 ? DirectionIntent.TOUCH_D_LEFT : DirectionIntent.TOUCH_D_RIGHT;
		}
		return dy < 0 ? DirectionIntent.TOUCH_D_DOWN : DirectionIntent.TOUCH_D_UP;
	}
}
