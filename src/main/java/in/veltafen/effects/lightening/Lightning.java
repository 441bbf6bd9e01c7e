/*
 * Contract for the effects held by LighteningBoltSet: advance, render and report when finished.
 */
package in.veltafen.effects.lightening;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Lightning {
	public void update();
	public void draw(SpriteBatch batch) ;
	public boolean isComplete();
}
