// Stand-in, written from the game's callers, for the MTX screen framework (com.moribitotech.mtx), which no registry serves.
package com.moribitotech.mtx.models.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/**
 * Text actor: its text, wrapped to its width and centred across it, in its font tinted by the
 * actor colour. The text hangs down from the actor's y, as BitmapFont draws it: the callers place
 * y at the top of the text (GameScreen's moves box text sits at the top of the box, the
 * objective text at 0.98 of the stage height).
 */
public class Text extends Actor {
	private final BitmapFont bitMapFont;
	private final GlyphLayout layout = new GlyphLayout();
	private final Color tint = new Color();
	private String text = "";

	// dipActive has no use here: stage units are window pixels.
	public Text(BitmapFont bitMapFont, float width, float height, boolean dipActive) {
		this.bitMapFont = bitMapFont;
		setSize(width, height);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		tint.set(getColor());
		tint.a *= parentAlpha;
		layout.setText(bitMapFont, text, tint, getWidth(), Align.center, true);
		bitMapFont.draw(batch, layout, getX(), getY());
	}
}
