package in.veltafen.maputils.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;

/**
 * Moves the map camera with the finger and zooms it on pinch. MapBasedScreen keeps the camera
 * inside the map afterwards.
 */
public class CameraControllerV4 extends GestureDetector.GestureAdapter {

	OrthographicCamera camera;
	float initialZoom = 1;

	public CameraControllerV4(OrthographicCamera camera) {
		this.camera = camera;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		initialZoom = camera.zoom;
		// false, so the touch still reaches the level markers
		return false;
	}

	/**
	 * Called only once the finger has left the tap square. The drag is scaled from window pixels
	 * to map units, so the map follows the finger. Returning true keeps the drag from the stage.
	 */
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		camera.translate(-deltaX * camera.zoom * camera.viewportWidth / Gdx.graphics.getWidth(),
				deltaY * camera.zoom * camera.viewportHeight / Gdx.graphics.getHeight());
		return true;
	}

	/**
	 * The release after a drag is not a tap, so it is kept from the level markers.
	 */
	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return true;
	}

	/**
	 * Zooms in down to half the view; never out past the initial view.
	 */
	@Override
	public boolean zoom(float initialDistance, float distance) {
		camera.zoom = MathUtils.clamp(initialZoom * initialDistance / distance, 0.5f, 1f);
		return true;
	}
}
