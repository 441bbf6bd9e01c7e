// Stand-in, written from the game's callers, for the MTX screen framework (com.moribitotech.mtx), which no registry serves.
package com.moribitotech.mtx;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * Base screen: a stage in window pixels that takes the input from the start, a background drawn
 * behind it, a seconds counter and the BACK key.
 */
public abstract class AbstractScreen implements Screen {
	private final Game game;
	private final Stage stage;
	// The stage's own camera; MapBasedScreen replaces it in the viewport by its map camera.
	private final Camera stageCamera;
	private float secondsTime;
	private TextureRegion textureBackground;
	private boolean isBackButtonActive;

	public AbstractScreen(Game game, String screenName) {
		this.game = game;
		stage = new Stage(new ScreenViewport());
		stageCamera = stage.getCamera();
		// Screens that need more than the stage (MapBasedScreen) install their own processor.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	public Stage getStage() {
		return stage;
	}

	public Game getGame() {
		return game;
	}

	public float getSecondsTime() {
		return secondsTime;
	}

	public void setSecondsTime(float secondsTime) {
		this.secondsTime = secondsTime;
	}

	public void setBackgroundTexture(TextureRegion textureBackground) {
		this.textureBackground = textureBackground;
	}

	public void setBackButtonActive(boolean isBackButtonActive) {
		this.isBackButtonActive = isBackButtonActive;
	}

	/**
	 * Called once per press of BACK (Escape on the desktop) while the back button is active.
	 */
	public void keyBackPressed() {
	}

	/**
	 * A screen with a background owns the whole frame: it clears and draws the background. A screen
	 * without one (MapBasedScreen) has drawn its own backdrop before calling this, so nothing is
	 * cleared.
	 */
	@Override
	public void render(float delta) {
		secondsTime += delta;
		// Checked here, so it works whatever input processor is installed.
		if (isBackButtonActive && (Gdx.input.isKeyJustPressed(Input.Keys.BACK) || Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE))) {
			keyBackPressed();
		}
		stage.act(delta);
		if (textureBackground != null) {
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			stage.getCamera().update();
			Batch batch = stage.getBatch();
			batch.setProjectionMatrix(stage.getCamera().combined);
			batch.begin();
			batch.setColor(Color.WHITE);
			batch.draw(textureBackground, 0, 0, stage.getWidth(), stage.getHeight());
			batch.end();
		}
		stage.draw();
	}

	/**
	 * Leaves a map camera alone: MapBasedScreen sizes and places it itself.
	 */
	@Override
	public void resize(int width, int height) {
		if (stage.getViewport().getCamera() == stageCamera) {
			stage.getViewport().update(width, height, true);
		}
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
