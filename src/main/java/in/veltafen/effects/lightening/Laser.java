/*
 * Draws a straight beam as a single Line segment that fades out over a fixed period; subclasses
 * override CreateBolt to supply other segment lists. The clock starts on the first draw. update
 * then recomputes alpha from the elapsed time, and isComplete turns true once the whole period has
 * passed.
 */
package in.veltafen.effects.lightening;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Laser implements Lightning {
	protected int THICKNESS = 80;
	public List<Line> Segments = new ArrayList<Line>();
	long timePeriod = 2500;
	long startTime, timeElapsed;
	boolean started = false;
	/**
	 * Leaves Segments empty, so a subclass using it must call init itself.
	 */
	protected Laser() {

	}
	public Laser(Vector2 source, Vector2 dest) {
		init(source, dest, new Color(Color.YELLOW));
	}
	public Laser(Vector2 source, Vector2 dest, Color color) {
		init(source, dest, color);
	}
	public Vector2 Start() {
		return Segments.get(0).A;
	}
	public Vector2 End() {
		return Segments.get(Segments.size() - 1).B;
	}
	@Override
	public boolean isComplete() {
		return (timeElapsed > timePeriod);
	}
	public float getAlpha() {
		return alpha;
	}
	public Color getTint() {
		return tint;
	}
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}
	public void setTint(Color tint) {
		this.tint = tint;
	}
	private float alpha;
	private Color tint;
	private float fadeOutRate;
	public float getFadeOutRate() {
		return fadeOutRate;
	}
	public void setFadeOutRate(float fadeOutRate) {
		this.fadeOutRate = fadeOutRate;
	}

	protected void init(Vector2 source, Vector2 dest, Color color) {
		// The call is dispatched to any subclass override of CreateBolt and uses whatever
		// THICKNESS holds at this point.
		Segments = CreateBolt(source, dest, THICKNESS);
		tint = color;
		alpha = 1;
		fadeOutRate = 0.025f;

	}
	@Override
	public void draw(SpriteBatch spriteBatch) {
		if (alpha <= 0) {
			return;
		}
		if (!started) {
			started = true;
			startTime = System.currentTimeMillis();
		}

		for (int i = 0; i < Segments.size(); i++) {
			Line segment = Segments.get(i);
			// The tint is copied each frame with all four channels scaled by alpha, so the stored
			// tint never changes.
			segment.Draw(spriteBatch, new Color(tint).mul(alpha));
		}
	}
	@Override
	public void update() {
		if (!started)
			return;
		long curTime = System.currentTimeMillis();
		timeElapsed = curTime - startTime;
		if (timeElapsed > timePeriod) {
			alpha = 0;
		} else {

			// Fade runs from 0 to 1, so alpha reaches 0 at half the period (1250 of 2500 ms) and
			// goes negative after that; draw then stops, but isComplete waits the full 2500 ms.
			alpha = 1 - 2 * Interpolation.fade.apply((float) timeElapsed
					/ timePeriod);

		}

	}
	protected List<Line> CreateBolt(Vector2 source, Vector2 dest, float thickness) {
		List<Line> results = new ArrayList<Line>();

		results.add(new Line(new Vector2(source), new Vector2(dest), thickness));
		return results;
	}
}
