// Stand-in, written from the game's callers, for the MTX screen framework (com.moribitotech.mtx), which no registry serves.
package com.moribitotech.mtx.settings;

import com.badlogic.gdx.Gdx;

/**
 * Screen and world sizes, filled once by setUp() at the start of the game.
 */
public class AppSettings {
	public static float SCREEN_W;
	public static float SCREEN_H;
	public static float WORLD_WIDTH;
	public static float WORLD_HEIGHT;

	public static void setUp() {
		SCREEN_W = Gdx.graphics.getWidth();
		SCREEN_H = Gdx.graphics.getHeight();
		// The stages use a ScreenViewport, so the world is the window in pixels.
		WORLD_WIDTH = SCREEN_W;
		WORLD_HEIGHT = SCREEN_H;
	}
}
