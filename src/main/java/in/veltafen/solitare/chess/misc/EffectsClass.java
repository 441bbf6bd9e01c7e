package in.veltafen.solitare.chess.misc;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * Small scene2d effects shared by the screens.
 */
public class EffectsClass {

	/**
	 * Scales the actor up to the given ratio while it rocks by +/-shakeAngle around originalAngle,
	 * then brings it back to scale 1 and originalAngle, all within duration seconds. nextAction
	 * runs afterwards as the last step of the same sequence on the actor.
	 */
	public static void create_Shake_BTN(Actor actor, float scaleRatioX, float scaleRatioY, float shakeAngle,
			float originalAngle, float duration, Action nextAction) {
		float step = duration / 4;
		SequenceAction shake = Actions.sequence(
				Actions.parallel(Actions.scaleTo(scaleRatioX, scaleRatioY, step),
						Actions.rotateTo(originalAngle + shakeAngle, step)),
				Actions.rotateTo(originalAngle - shakeAngle, step * 2),
				Actions.parallel(Actions.scaleTo(1, 1, step), Actions.rotateTo(originalAngle, step)));
		if (nextAction != null) {
			shake.addAction(nextAction);
		}
		actor.addAction(shake);
	}
}
