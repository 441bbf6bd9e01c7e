package in.veltafen.effects.lightening;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

/**
 * One glowing straight segment from A to B: the segment texture stretched between the ends and
 * a half-circle cap at each end, all turned by the segment's angle.
 */
public class Line {

	public Vector2 A;
	public Vector2 B;
	float thickness;

	public Line(Vector2 a, Vector2 b, float thickness) {
		A = a;
		B = b;
		this.thickness = thickness;
	}

	public void Draw(SpriteBatch spriteBatch, Color color) {
		Vector2 tangent = new Vector2(B).sub(A);
		float angle = tangent.angleDeg();
		float half = thickness / 2;
		Texture segment = Art.LightningSegment;
		Texture cap = Art.HalfCircle;
		// cap width keeps the texture's proportions at this thickness
		float capWidth = thickness * cap.getWidth() / cap.getHeight();

		float oldColor = spriteBatch.getPackedColor();
		spriteBatch.setColor(color);
		spriteBatch.draw(segment, A.x, A.y - half, 0, half, tangent.len(), thickness, 1, 1, angle,
				0, 0, segment.getWidth(), segment.getHeight(), false, false);
		// the cap's flat side sits on the end point, its round side points away from the line
		spriteBatch.draw(cap, A.x - capWidth, A.y - half, capWidth, half, capWidth, thickness, 1, 1, angle,
				0, 0, cap.getWidth(), cap.getHeight(), false, false);
		spriteBatch.draw(cap, B.x - capWidth, B.y - half, capWidth, half, capWidth, thickness, 1, 1, angle + 180,
				0, 0, cap.getWidth(), cap.getHeight(), false, false);
		spriteBatch.setPackedColor(oldColor);
	}
}
