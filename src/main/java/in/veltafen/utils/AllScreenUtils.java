/*
 * Builds scene2d actors from texture regions through one lazily created shared instance. Every
 * button builder routes through getAbstractButton, which sizes a SmartModel, sets its region and
 * centres its origin. The two shake variants then attach a gesture listener that clears running
 * actions, plays the tap sound and starts a shake carrying the caller's action. One variant reacts
 * on touch down and the other on touch up. The image builders do the same with
 * EmptyAbstractActorLight, sized to the region or to the world.
 */
package in.veltafen.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.settings.AppSettings;

import in.veltafen.chess.chronicles.audio.AudioResources;
import in.veltafen.solitare.chess.misc.EffectsClass;

import java.util.Random;

public class AllScreenUtils {

	private static AllScreenUtils obj;

	private AllScreenUtils() {

	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards. The null check
	 * has no locking.
	 */
	public static AllScreenUtils getInstance() {
		if (obj == null) {
			obj = new AllScreenUtils();
		}
		return obj;
	}

	/**
	 * Sizes the button to the region's own pixel width and height.
	 */
	public SmartModel getAbstractButton(TextureRegion region) {
		return getAbstractButton(region, region.getRegionWidth(), region.getRegionHeight());
	}

	/**
	 * Plays the button tap sound and shakes on press, handing TouchAciton to the shake effect.
	 */
	public SmartModel getShakeButton(TextureRegion region, final Action TouchAciton) {
		final SmartModel btn = getAbstractButton(region, region.getRegionWidth(), region.getRegionHeight());
		btn.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				// Clearing first drops any actions still running, such as an earlier shake, so a
				// quick second tap restarts the effect instead of stacking on it.
				btn.clearActions();
				AudioResources.getInstance().play(AudioResources.sound_btnTap);
				EffectsClass.create_Shake_BTN(btn, 1.3f, 1.3f, 5, 0, .05f, TouchAciton);
			}
		});

		return btn;
	}

	/**
	 * Same as getShakeButton, except the sound and shake start when the touch is released rather
	 * than pressed.
	 */
	public SmartModel getShakeButtonOnToucUp(TextureRegion region, final Action TouchAciton) {
		final SmartModel btn = getAbstractButton(region, region.getRegionWidth(), region.getRegionHeight());
		btn.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				btn.clearActions();
				AudioResources.getInstance().play(AudioResources.sound_btnTap);
				EffectsClass.create_Shake_BTN(btn, 1.3f, 1.3f, 5, 0, .05f, TouchAciton);
			}
		});

		return btn;
	}

	public SmartModel getAbstractButton(TextureRegion region, float buttonWidth, float buttonHeight) {

		Random rnd = new Random();

		SmartModel btnPlay = new SmartModel(buttonWidth, buttonHeight, rnd, true);
		btnPlay.setTextureRegion(region, true);
		// Centring the origin makes scaling and rotation, such as the 1.3 scale in the shake,
		// happen about the middle instead of the bottom-left corner.
		btnPlay.setOrigin(btnPlay.getWidth() / 2, btnPlay.getHeight() / 2);

		return btnPlay;
	}

	public EmptyAbstractActorLight getAbstractImage(TextureRegion region) {
		EmptyAbstractActorLight gameButton = new EmptyAbstractActorLight(region.getRegionWidth(), region.getRegionHeight(), true);
		gameButton.setTextureRegion(region, true);
		gameButton.setOrigin(gameButton.getWidth() / 2, gameButton.getHeight() / 2);

		return gameButton;
	}

	public EmptyAbstractActorLight getBgImage(TextureRegion region) {
		// Sized to the world width and height whatever the region's size. It passes false where
		// getAbstractImage passes true.
		EmptyAbstractActorLight gameButton = new EmptyAbstractActorLight(AppSettings.WORLD_WIDTH, AppSettings.WORLD_HEIGHT, false);
		gameButton.setTextureRegion(region, true);
		gameButton.setOrigin(gameButton.getWidth() / 2, gameButton.getHeight() / 2);

		return gameButton;
	}

}
