// Stand-in, written from the game's callers, for the MTX screen framework (com.moribitotech.mtx), which no registry serves.
package com.moribitotech.mtx.models.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Image actor: its texture region stretched over its bounds, with its colour, origin, scale and
 * rotation.
 */
public class EmptyAbstractActorLight extends Actor {
	private TextureRegion textureRegion;
	private boolean isTextureRegionActive;

	// dipActive has no use here: stage units are window pixels.
	public EmptyAbstractActorLight(float width, float height, boolean dipActive) {
		setSize(width, height);
	}

	public void setTextureRegion(TextureRegion textureRegion, boolean isTextureRegionActive) {
		this.textureRegion = textureRegion;
		this.isTextureRegionActive = isTextureRegionActive;
	}

	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Some actors get their region later (or never, e.g. GameScreen's tutorial image).
		if (isTextureRegionActive && textureRegion != null) {
			drawRegion(batch, textureRegion, parentAlpha);
		}
	}

	protected void drawRegion(Batch batch, TextureRegion region, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
