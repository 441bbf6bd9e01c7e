package in.veltafen.maputils;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Builds the actor of a button object of the map (a level marker).
 */
public interface ButtonHandler {
	/**
	 * @param objectName name of the map object
	 * @param x, y the object's position projected onto the map
	 * @return the actor to keep as this level, may be null
	 */
	Actor handleButton(String objectName, float x, float y);
}
