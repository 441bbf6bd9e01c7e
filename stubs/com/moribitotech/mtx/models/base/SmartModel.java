// Stand-in, written from the game's callers, for the MTX screen framework (com.moribitotech.mtx), which no registry serves.
package com.moribitotech.mtx.models.base;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Random;

/**
 * Image actor that also plays an animation over its texture region (pieces set a transparent
 * region under their dying animation). The animation's play mode decides whether it loops: the
 * looping flag sets it, and callers that want a one-shot set PlayMode.NORMAL afterwards. A one-shot
 * is no longer drawn once it has finished.
 */
public class SmartModel extends EmptyAbstractActorLight {
	private Animation<TextureRegion> animation;
	private Animation<TextureRegion> animationMomentary;
	private boolean isAnimationActive;
	private boolean isAnimationMomentaryActive;
	private float stateTime;

	// rnd and dipActive have no use here.
	public SmartModel(float width, float height, Random rnd, boolean dipActive) {
		super(width, height, dipActive);
	}

	public void setAnimation(Animation animation, boolean isAnimationActive, boolean isAnimationLooping) {
		this.animation = animation;
		this.isAnimationActive = isAnimationActive;
		animation.setPlayMode(isAnimationLooping ? Animation.PlayMode.LOOP : Animation.PlayMode.NORMAL);
		isAnimationMomentaryActive = false;
		stateTime = 0;
	}

	/**
	 * animationMomentary plays once from its start; then animationAfterMomentary goes on with the
	 * same state time, so when it is the same one-shot it has finished too and nothing more is drawn.
	 */
	public void setAnimationMomentary(Animation animationMomentary, boolean isAnimationMomentaryActive, Animation animationAfterMomentary, boolean isAnimationActive, boolean isAnimationLooping) {
		setAnimation(animationAfterMomentary, isAnimationActive, isAnimationLooping);
		this.animationMomentary = animationMomentary;
		this.isAnimationMomentaryActive = isAnimationMomentaryActive;
	}

	public void setAnimationActive(boolean isAnimationActive) {
		this.isAnimationActive = isAnimationActive;
	}

	public Animation getAnimation() {
		return animation;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime += delta;
		if (isAnimationMomentaryActive && animationMomentary.isAnimationFinished(stateTime)) {
			isAnimationMomentaryActive = false;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (isAnimationMomentaryActive) {
			drawRegion(batch, animationMomentary.getKeyFrame(stateTime, false), parentAlpha);
		} else if (isAnimationActive && !isFinishedOneShot()) {
			drawRegion(batch, animation.getKeyFrame(stateTime), parentAlpha);
		}
	}

	private boolean isFinishedOneShot() {
		Animation.PlayMode playMode = animation.getPlayMode();
		return (playMode == Animation.PlayMode.NORMAL || playMode == Animation.PlayMode.REVERSED) && animation.isAnimationFinished(stateTime);
	}
}
