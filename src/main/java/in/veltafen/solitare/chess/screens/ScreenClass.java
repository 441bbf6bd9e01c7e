/*
 * Base for the game's screens. It adds small factories that turn a texture region into a scene2d
 * actor, sized to the region or to the world, with its origin at its centre. It also builds
 * buttons that play the tap sound and pass a given action to the shake effect. LevelsScreen uses
 * getAbstractButton for level buttons, dots and the profile picture, and getAbstractImage for its
 * board.
 */
package in.veltafen.solitare.chess.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.settings.AppSettings;

import in.veltafen.chess.chronicles.audio.AudioResources;
import in.veltafen.chess.chronicles.audio.SoundName;
import in.veltafen.solitare.chess.misc.EffectsClass;

import java.util.Random;

public class ScreenClass extends AbstractScreen {
	SmartModel btnbackParent;
	public ScreenClass(Game game, String screenName) 
	{
		super(game, screenName);
	}
	
	/**
	 * Sizes the button to the region's own pixel size.
	 */
	SmartModel getAbstractButton(TextureRegion region)
	{
		return getAbstractButton(region, region.getRegionWidth(), region.getRegionHeight());
	}
	
	/**
	 * Reacts on touch down. It plays the button tap sound, clears running actions so a repeated tap
	 * restarts the shake, and hands touchAction to create_Shake_BTN.
	 */
	SmartModel getShakeButton(TextureRegion region,final Action touchAction)
	{
		final SmartModel btn = getAbstractButton(region, region.getRegionWidth(),region.getRegionHeight());
		btn.addListener(new ActorGestureListener(){
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchDown(event, x, y, pointer, button);
				btn.clearActions();
				AudioResources.getInstance().play(SoundName.sound_btnTap); 
				EffectsClass.create_Shake_BTN(btn, 1.3f, 1.3f, 5f, .0f, .05f, touchAction); 
			};
		});
		
		return btn;
	}
	
	/**
	 * Works like getShakeButton but reacts on touch up, so the sound and effect come when the
	 * finger lifts.
	 */
	SmartModel getShakeButtonOnToucUp(TextureRegion region,final Action touchAction)
	{
		final SmartModel btn = getAbstractButton(region, region.getRegionWidth(),region.getRegionHeight());
		btn.addListener(new ActorGestureListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				super.touchUp(event, x, y, pointer, button);
				btn.clearActions();
				AudioResources.getInstance().play(SoundName.sound_btnTap); 
				EffectsClass.create_Shake_BTN(btn, 1.3f, 1.3f, 5f, .0f, .05f, touchAction); 
			};
		});
		
		return btn;
	}
	
	
	SmartModel getAbstractButton(TextureRegion region, float buttonWidth, float buttonHeight)
	{

		Random rnd=new Random();
		final SmartModel button = new SmartModel(buttonWidth, 
				buttonHeight, rnd, true);
		button.setTextureRegion(region, true); 
		// The centred origin keeps scaling and shake effects around the button's middle instead of
		// its lower-left corner.
		button.setOrigin(button.getWidth()/2, button.getHeight()/2);
		return button;
	}
	
	EmptyAbstractActorLight getAbstractImage(TextureRegion region)
	{

		final EmptyAbstractActorLight image = new EmptyAbstractActorLight(region.getRegionWidth(), 
				region.getRegionHeight(), true);
		image.setTextureRegion(region, true); 
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		
		
		return image;
	}
	
	EmptyAbstractActorLight getBgImage(TextureRegion region)
	{
		// Sized to the world dimensions from AppSettings rather than to the region, so one
		// background covers the whole world area.
		final EmptyAbstractActorLight image = new EmptyAbstractActorLight(AppSettings.WORLD_WIDTH, 
				AppSettings.WORLD_HEIGHT, false);
		image.setTextureRegion(region, true); 
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		return image;
	}

}
