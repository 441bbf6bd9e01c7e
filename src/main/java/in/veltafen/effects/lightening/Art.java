package in.veltafen.effects.lightening;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

/**
 * Textures of the lightning and laser lines: a glow segment (stretched along a line) and a
 * half-circle cap (flat side on the right), both white with a soft alpha falloff.
 */
public class Art {

	public static final String LIGHTNING_SEGMENT = "effects/lightning/Segment.png";
	public static final String HALF_CIRCLE = "effects/lightning/HalfCircle.png";

	public static Texture LightningSegment;
	public static Texture HalfCircle;

	/**
	 * Queues the textures; the caller runs finishLoading.
	 */
	public static void load(AssetManager assetManager) {
		assetManager.load(LIGHTNING_SEGMENT, Texture.class);
		assetManager.load(HALF_CIRCLE, Texture.class);
	}

	public static void assignResource(AssetManager assetManager) {
		LightningSegment = assetManager.get(LIGHTNING_SEGMENT, Texture.class);
		LightningSegment.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		HalfCircle = assetManager.get(HALF_CIRCLE, Texture.class);
		HalfCircle.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}
}
