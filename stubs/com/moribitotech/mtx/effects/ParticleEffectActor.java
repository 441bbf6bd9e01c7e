// Stand-in, written from the game's callers, for the MTX screen framework (com.moribitotech.mtx), which no registry serves.
package com.moribitotech.mtx.effects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws a particle effect that keeps running at the actor's position. Several actors share one
 * loaded effect, so each runs its own copy.
 */
public class ParticleEffectActor extends Actor {
	private final ParticleEffect effect;

	// f has no evident use in the callers.
	public ParticleEffectActor(ParticleEffect effect, float x, float y, float f) {
		this.effect = new ParticleEffect(effect);
		for (ParticleEmitter emitter : this.effect.getEmitters()) {
			emitter.setContinuous(true);
		}
		setPosition(x, y);
		this.effect.setPosition(x, y);
		this.effect.start();
	}

	public void setXandY(float x, float y) {
		setPosition(x, y);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		effect.setPosition(getX(), getY());
		effect.update(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		effect.draw(batch);
	}
}
