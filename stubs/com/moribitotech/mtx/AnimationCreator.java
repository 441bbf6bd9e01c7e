// Stand-in, written from the game's callers, for the MTX screen framework (com.moribitotech.mtx), which no registry serves.
package com.moribitotech.mtx;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Animations whose frames are cut from one atlas region.
 */
public class AnimationCreator {

	/**
	 * The region is a row of numberOfFrames equal frames, left to right.
	 */
	public static Animation<TextureRegion> getAnimationFromSingleTexture(TextureAtlas atlas, String regionName, int numberOfFrames, float frameDuration) {
		TextureRegion region = atlas.findRegion(regionName);
		int frameWidth = region.getRegionWidth() / numberOfFrames;
		TextureRegion[] frames = new TextureRegion[numberOfFrames];
		for (int i = 0; i < numberOfFrames; i++) {
			frames[i] = new TextureRegion(region, i * frameWidth, 0, frameWidth, region.getRegionHeight());
		}
		return new Animation<TextureRegion>(frameDuration, frames);
	}

	/**
	 * The region is a grid of columns x rows cells; the numberOfFrames frames are taken one cell
	 * width apart along the given row (0 = top), from its left edge.
	 */
	public static Animation<TextureRegion> getAnimationFromSingleTextureMultiRows(TextureAtlas atlas, String regionName, int numberOfFrames, int columns, int rows, int row, float frameDuration) {
		TextureRegion region = atlas.findRegion(regionName);
		int frameWidth = region.getRegionWidth() / columns;
		int frameHeight = region.getRegionHeight() / rows;
		TextureRegion[] frames = new TextureRegion[numberOfFrames];
		for (int i = 0; i < numberOfFrames; i++) {
			frames[i] = new TextureRegion(region, i * frameWidth, row * frameHeight, frameWidth, frameHeight);
		}
		return new Animation<TextureRegion>(frameDuration, frames);
	}
}
