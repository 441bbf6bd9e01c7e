// Stand-in, written from the game's callers, for the MTX screen framework (com.moribitotech.mtx), which no registry serves.
package com.moribitotech.mtx.effects;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * Button effects built from scene2d actions; each is followed by nextAction (if any) and, if
 * asked, by the actor's removal.
 */
public class EffectCreator {

	/**
	 * Scale pop: up to the ratio and back to 1 over the duration.
	 */
	public static void create_SC_BTN(Actor actor, float scaleRatioX, float scaleRatioY, float duration, Action nextAction, boolean isRemoveActor) {
		SequenceAction sequence = Actions.sequence(
				Actions.scaleTo(scaleRatioX, scaleRatioY, duration / 2),
				Actions.scaleTo(1, 1, duration / 2));
		addEnd(actor, sequence, nextAction, isRemoveActor);
	}

	/**
	 * Scale and shake: up to the ratio while turning to +shakeAngle, over to -shakeAngle, then back
	 * to scale 1 and originalAngle; each step takes the duration.
	 */
	public static void create_SC_SHK_BTN(Actor actor, float scaleRatioX, float scaleRatioY, float shakeAngle, float originalAngle, float duration, Action nextAction, boolean isRemoveActor) {
		SequenceAction sequence = Actions.sequence(
				Actions.parallel(Actions.scaleTo(scaleRatioX, scaleRatioY, duration), Actions.rotateTo(shakeAngle, duration)),
				Actions.rotateTo(-shakeAngle, duration),
				Actions.parallel(Actions.scaleTo(1, 1, duration), Actions.rotateTo(originalAngle, duration)));
		addEnd(actor, sequence, nextAction, isRemoveActor);
	}

	private static void addEnd(Actor actor, SequenceAction sequence, Action nextAction, boolean isRemoveActor) {
		if (nextAction != null) {
			sequence.addAction(nextAction);
		}
		if (isRemoveActor) {
			sequence.addAction(Actions.removeActor());
		}
		actor.addAction(sequence);
	}
}
